/*
 * Captures a volume level and a mute flag at construction and replays both unchanged to each
 * ExoPlayer listener it is invoked with.
 */
package app.bridge5;

import com.google.android.exoplayer2.Player;

import events.CameraSurfaceProvider;

public final class DeviceVolumeEvent implements CameraSurfaceProvider.CameraSurfaceListener {
    public final int volume;
    public final boolean muted;

    public DeviceVolumeEvent(int volume, boolean muted) {
        this.volume = volume;
        this.muted = muted;
    }

    @Override
    public final void invoke(Object obj) {
        ((Player.Listener) obj).onDeviceVolumeChanged(this.volume, this.muted);
    }
}
