/*
 * Forwards a played-frame count to a PlaybackMetrics builder unchanged.
 */
package app.media;

import android.media.metrics.PlaybackMetrics;

public final class PlaybackFramesHelper {
    public static void setVideoFramesPlayed(PlaybackMetrics.Builder builder, int value) {
        builder.setVideoFramesPlayed(value);
    }
}
