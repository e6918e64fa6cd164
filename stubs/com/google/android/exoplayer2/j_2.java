// Stand-in for a class of the ExoPlayer (media library), which only other kinds of app.callbacks.ActionRunnable2, app.callbacks.CallbackDispatchRunnable, app.callbacks.InsetsRunner and app.callbacks.DeviceRunner use:
// only the members they call, no behaviour.
package com.google.android.exoplayer2;

public class j_2 {
    public Listener r;

    public static class b {
        public j_2 this$0;
    }

    public interface Listener {
        void f(decoding.SyncMonitor monitor);

        void x(playbacksync.SyncMonitor monitor);

        void onAudioSinkError(Exception error);

        void onAudioCodecError(Exception error);
    }
}
