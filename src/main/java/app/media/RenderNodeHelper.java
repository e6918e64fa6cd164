/*
 * Thin wrappers over API level 31 platform calls: one attaches a RenderEffect to a RenderNode, and
 * the other sets a sample MIME type on a TrackChangeEvent builder.
 */
package app.media;

import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.media.metrics.TrackChangeEvent;

public final class RenderNodeHelper {
    public static void applyRenderEffect(RenderNode renderNode, RenderEffect renderEffect) {
        renderNode.setRenderEffect(renderEffect);
    }

    public static void setSampleMimeType(TrackChangeEvent.Builder trackChange, String sampleMimeType) {
        trackChange.setSampleMimeType(sampleMimeType);
    }
}
