/*
 * Creates an empty platform builder for a media playback error event.
 */
package app.media;

import android.media.metrics.PlaybackErrorEvent;

public final class PlaybackErrorEventFactory {
    public static PlaybackErrorEvent.Builder create() {
        return new PlaybackErrorEvent.Builder();
    }
}
