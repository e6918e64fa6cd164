/*
 * Sets the playback type on a metrics builder and tests whether a log session id equals the
 * platform's none value.
 */
package app.media;

import android.media.metrics.LogSessionId;
import android.media.metrics.PlaybackMetrics;

public final class PlaybackSessionHelper {
    public static void setPlaybackType(PlaybackMetrics.Builder builder, int playbackType) {
        builder.setPlaybackType(playbackType);
    }

    public static boolean isSessionIdNone(LogSessionId logSessionId) {
        return logSessionId.equals(LogSessionId.LOG_SESSION_ID_NONE);
    }
}
