/*
 * Carries a shuffle flag fixed at construction and passes it to each ExoPlayer listener the event
 * is invoked with.
 */
package app.bridge5;

import com.google.android.exoplayer2.Player;

import events.CameraSurfaceProvider;

public final class ShuffleModeEvent implements CameraSurfaceProvider.CameraSurfaceListener {
    public final boolean shuffleModeEnabled;

    public ShuffleModeEvent(boolean shuffleModeEnabled) {
        this.shuffleModeEnabled = shuffleModeEnabled;
    }

    @Override
    public final void invoke(Object obj) {
        ((Player.Listener) obj).onShuffleModeEnabledChanged(this.shuffleModeEnabled);
    }
}
