/*
 * Holds a mode and a payload. When invoked, it checks the listener's type: EventListener for mode
 * 0 and PlaybackListener for any other mode.
 */
package app.dispatch7;

import events.CameraSurfaceProvider;
import media.ListenerQueue;
import playback.PlaybackListener;

public final class SwitchingInvoker implements CameraSurfaceProvider.Event, ListenerQueue.SdkInitializer {
    public final int mode;
    public final Object payload;

    public SwitchingInvoker(Object token, Object info, long offset, int mode) {
        this.mode = mode;
        this.payload = info;
    }

    @Override
    public final void invoke(Object listener) {
        // Mode 0 targets the dispatch listener, every other mode the playback listener.
        switch (this.mode) {
            // A listener of the wrong type throws ClassCastException from the cast, and a null
            // listener throws NullPointerException from getClass.
            case 0:
                ((EventListener) listener).getClass();
                return;
            default:
                ((PlaybackListener) listener).getClass();
                return;
        }
    }
}
