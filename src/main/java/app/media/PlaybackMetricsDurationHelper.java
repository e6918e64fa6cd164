/*
 * Sets the media duration, in milliseconds, on a platform playback metrics builder.
 */
package app.media;

import android.media.metrics.PlaybackMetrics;

public final class PlaybackMetricsDurationHelper {
    public static void setMediaDurationMillis(PlaybackMetrics.Builder builder, long durationMillis) {
        builder.setMediaDurationMillis(durationMillis);
    }
}
