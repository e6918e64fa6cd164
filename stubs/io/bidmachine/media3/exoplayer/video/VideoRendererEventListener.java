// Stand-in for an ad SDK class (io.bidmachine.media3.exoplayer.video.VideoRendererEventListener), which only other kinds of
// app.callbacks.DispatchRunnable (DispatchRunnable2.kt) use: only the members they call, no behaviour.
package io.bidmachine.media3.exoplayer.video;

public interface VideoRendererEventListener {
    class EventDispatcher {
        public static void c(EventDispatcher d, String s) {
        }
    }
}
