/*
 * Sets a fixed player version string on a PlaybackMetrics builder and returns the builder for
 * chaining.
 */
package app.media;

import android.media.metrics.PlaybackMetrics;

public final class PlaybackMetricsHelper2 {
    public static PlaybackMetrics.Builder setVersion(PlaybackMetrics.Builder playbackMetrics) {
        return playbackMetrics.setPlayerVersion("2.18.2");
    }
}
