/*
 * Returns the OVERLAY blend mode ordinal, reads a subsample offset from a media format and wraps a
 * surface control in a Surface.
 */
package app.compat;

import android.graphics.BlendMode;
import android.media.MediaFormat;
import android.view.Surface;
import android.view.SurfaceControl;

public final class OverlayBlendSurface {
    public static int overlayBlendModeOrdinal() {
        return BlendMode.OVERLAY.ordinal();
    }

    public static long getSubsampleOffsetUs(MediaFormat format) {
        // Long.MAX_VALUE marks an absent key, so callers must check for it before using the
        // offset.
        return format.getLong("subsample-offset-us-long", Long.MAX_VALUE);
    }

    public static Surface createSurface(SurfaceControl surfaceControl) {
        return new Surface(surfaceControl);
    }
}
