/*
 * Thin static wrappers over platform calls for a rounded corner, a playback stream source and
 * content info flags.
 */
package app.media;

import android.media.metrics.PlaybackMetrics;
import android.view.ContentInfo;
import android.view.RoundedCorner;
import android.view.WindowInsets;

public final class WindowInsetsHelper {
    public static RoundedCorner getBottomLeftCorner(WindowInsets windowInsets) {
        // The platform returns null when no rounded corner is reported at the given position.
        return windowInsets.getRoundedCorner(RoundedCorner.POSITION_BOTTOM_LEFT);
    }

    public static void setStreamSource(PlaybackMetrics.Builder builder, int streamSource) {
        builder.setStreamSource(streamSource);
    }

    public static void setFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }
}
