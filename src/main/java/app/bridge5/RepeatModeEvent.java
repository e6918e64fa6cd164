/*
 * Carries a repeat mode fixed at construction and passes it to each ExoPlayer listener the event
 * is invoked with.
 */
package app.bridge5;

import com.google.android.exoplayer2.Player;

import events.CameraSurfaceProvider;

public final class RepeatModeEvent implements CameraSurfaceProvider.CameraSurfaceListener {
    public final int repeatMode;

    public RepeatModeEvent(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    @Override
    public final void invoke(Object obj) {
        ((Player.Listener) obj).onRepeatModeChanged(this.repeatMode);
    }
}
