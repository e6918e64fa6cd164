/*
 * Notifies each player listener it is given of a position jump, using the two positions and the
 * reason fixed when the event was built.
 */
package ad.bridge;

import media.Playback;
import mediautil.ListenerRegistry;

public final class PositionDiscontinuityEvent implements ListenerRegistry.EventHandler {

    public final int reason;
    public final Playback.Position oldPosition;
    public final Playback.Position newPosition;

    public PositionDiscontinuityEvent(Playback.Position oldPosition, Playback.Position newPosition, int reason) {
        this.reason = reason;
        this.oldPosition = oldPosition;
        this.newPosition = newPosition;
    }

    @Override
    public final void invoke(Object value) {
        Playback.Listener listener = (Playback.Listener) value;
        int reason = this.reason;
        // Both callback forms fire, the reason-only one first, so a listener that overrides either
        // overload gets the event, and one that overrides both gets two calls in that order.
        listener.onPositionDiscontinuity(reason);
        listener.onPositionDiscontinuity(oldPosition, newPosition, reason);
    }
}
