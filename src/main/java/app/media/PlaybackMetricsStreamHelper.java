package app.media;

import android.media.metrics.PlaybackMetrics;

public final class PlaybackMetricsStreamHelper {
    public static void setStreamType(PlaybackMetrics.Builder builder, int streamType) {
        builder.setStreamType(streamType);
    }
}
