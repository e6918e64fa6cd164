/*
 * Reports a play-when-ready change to an ExoPlayer listener. The flag is read from the held player
 * state when invoke runs, while the reason is fixed at construction.
 */
package app.bridge5;

import com.google.android.exoplayer2.Player;

import events.CameraSurfaceProvider;

public final class PlayWhenReadyEvent implements CameraSurfaceProvider.CameraSurfaceListener {
    public final PlayerState2 player;
    public final int reason;

    public PlayWhenReadyEvent(PlayerState2 player, int reason) {
        this.player = player;
        this.reason = reason;
    }

    @Override
    public final void invoke(Object obj) {
        ((Player.Listener) obj).onPlayWhenReadyChanged(this.player.playWhenReady, this.reason);
    }
}
