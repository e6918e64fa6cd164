/*
 * Carries a playlist item and a transition reason and delivers them unchanged to each listener the
 * registry passes to invoke; nothing here checks the item for null.
 */
package ad.bridge;

import media.Playback;
import media.PlaylistItem;
import mediautil.ListenerRegistry;

public final class MediaItemTransitionEvent implements ListenerRegistry.EventHandler {

    public final PlaylistItem mediaItem;
    public final int reason;

    public MediaItemTransitionEvent(PlaylistItem mediaItem, int reason) {
        this.mediaItem = mediaItem;
        this.reason = reason;
    }

    @Override
    public final void invoke(Object value) {
        // The cast fails if the registry passes anything other than a Playback listener.
        Playback.Listener listener = (Playback.Listener) value;
        int reason = this.reason;
        listener.onMediaItemTransition(mediaItem, reason);
    }
}
