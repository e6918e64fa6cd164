/*
 * Static one-line wrappers pass their arguments straight to platform calls: one clears a
 * RenderNode's effect with null, the other sets dropped video frames on a playback metrics
 * builder.
 */
package app.media;

import android.graphics.RenderNode;
import android.media.metrics.PlaybackMetrics;

public final class RenderMetricsHelper {
    public static void clearRenderEffect(RenderNode renderNode) {
        renderNode.setRenderEffect(null);
    }

    public static void setVideoFramesDropped(PlaybackMetrics.Builder builder, int value) {
        builder.setVideoFramesDropped(value);
    }
}
