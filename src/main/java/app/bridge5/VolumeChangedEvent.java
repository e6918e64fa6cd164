/*
 * Carries a volume fixed at construction and hands it to each ExoPlayer listener the event is
 * invoked with.
 */
package app.bridge5;

import com.google.android.exoplayer2.Player;

import events.CameraSurfaceProvider;

public final class VolumeChangedEvent implements CameraSurfaceProvider.CameraSurfaceListener {
    public final float volume;

    public VolumeChangedEvent(float volume) {
        this.volume = volume;
    }

    @Override
    public final void invoke(Object obj) {
        ((Player.Listener) obj).onVolumeChanged(this.volume);
    }
}
