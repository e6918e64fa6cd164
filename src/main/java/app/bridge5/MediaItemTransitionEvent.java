/*
 * Holds a media item and a transition reason fixed at construction. Each invoke reports that same
 * transition to the ExoPlayer listener passed in.
 */
package app.bridge5;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;

import events.CameraSurfaceProvider;

public final class MediaItemTransitionEvent implements CameraSurfaceProvider.CameraSurfaceListener {
    public final MediaItem mediaItem;
    public final int reason;

    public MediaItemTransitionEvent(MediaItem mediaItem, int reason) {
        this.mediaItem = mediaItem;
        this.reason = reason;
    }

    @Override
    public final void invoke(Object obj) {
        ((Player.Listener) obj).onMediaItemTransition(this.mediaItem, this.reason);
    }
}
