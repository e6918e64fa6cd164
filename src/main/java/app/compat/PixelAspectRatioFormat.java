/*
 * Reads a format's pixel aspect ratio, returns the SCREEN blend mode ordinal and creates an empty
 * surface control builder.
 */
package app.compat;

import android.graphics.BlendMode;
import android.media.MediaFormat;
import android.view.SurfaceControl;

public final class PixelAspectRatioFormat {
    public static float getPixelAspectRatio(MediaFormat format) {
        // A missing key yields 1.0, meaning pixel width equals pixel height.
        return format.getFloat("pixel-width-height-ratio-float", 1.0f);
    }

    public static int screenBlendModeOrdinal() {
        return BlendMode.SCREEN.ordinal();
    }

    public static SurfaceControl.Builder newSurfaceControlBuilder() {
        return new SurfaceControl.Builder();
    }
}
