/*
 * Forwards a network transfer duration in milliseconds to a PlaybackMetrics builder unchanged.
 */
package app.media;

import android.media.metrics.PlaybackMetrics;

public final class NetworkDurationHelper {
    public static void setNetworkTransferDuration(PlaybackMetrics.Builder builder, long duration) {
        builder.setNetworkTransferDurationMillis(duration);
    }
}
