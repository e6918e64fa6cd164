/*
 * Delivers a position jump to an ExoPlayer listener through both callback forms, so a listener
 * that overrides either form is told.
 */
package app.bridge5;

import com.google.android.exoplayer2.Player;

import events.CameraSurfaceProvider;

public final class PositionDiscontinuityEvent implements CameraSurfaceProvider.CameraSurfaceListener {
    public final int reason;
    public final Player.PositionInfo oldPosition;
    public final Player.PositionInfo newPosition;

    public PositionDiscontinuityEvent(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        this.reason = reason;
        this.oldPosition = oldPosition;
        this.newPosition = newPosition;
    }

    @Override
    public final void invoke(Object obj) {
        Player.Listener listener = (Player.Listener) obj;
        int reason = this.reason;
        // The reason-only form is called first and the form with old and new positions second;
        // both receive the same reason.
        listener.onPositionDiscontinuity(reason);
        listener.onPositionDiscontinuity(this.oldPosition, this.newPosition, reason);
    }
}
