/*
 * Thin wrappers over API level 31 platform calls: one builds a blur RenderEffect, and the other
 * sets a container MIME type on a TrackChangeEvent builder.
 */
package app.media;

import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.media.metrics.TrackChangeEvent;

public final class RenderEffectHelper {
    /**
     * MIRROR tiling reflects edge pixels when the blur samples past the bounds.
     */
    public static RenderEffect createBlur(float radiusX, float radiusY) {
        return RenderEffect.createBlurEffect(radiusX, radiusY, Shader.TileMode.MIRROR);
    }

    public static void setContainerMimeType(TrackChangeEvent.Builder trackChange, String containerMimeType) {
        trackChange.setContainerMimeType(containerMimeType);
    }
}
