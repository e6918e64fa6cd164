/*
 * Reports a timeline change to an ExoPlayer listener. The timeline is read from the held player
 * state when invoke runs, and the reason is fixed at construction.
 */
package app.bridge5;

import com.google.android.exoplayer2.Player;

import events.CameraSurfaceProvider;

public final class TimelineChangedEvent implements CameraSurfaceProvider.CameraSurfaceListener {
    public final PlayerState2 player;
    public final int reason;

    public TimelineChangedEvent(PlayerState2 player, int reason) {
        this.player = player;
        this.reason = reason;
    }

    @Override
    public final void invoke(Object obj) {
        ((Player.Listener) obj).onTimelineChanged(this.player.timeline, this.reason);
    }
}
