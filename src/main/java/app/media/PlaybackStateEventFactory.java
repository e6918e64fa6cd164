/*
 * Creates an empty platform builder for a media playback state event.
 */
package app.media;

import android.media.metrics.PlaybackStateEvent;

public final class PlaybackStateEventFactory {
    public static PlaybackStateEvent.Builder create() {
        return new PlaybackStateEvent.Builder();
    }
}
