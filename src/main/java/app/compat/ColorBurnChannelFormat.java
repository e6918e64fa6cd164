/*
 * Returns the COLOR_BURN blend mode ordinal, reads a format's channel count and sets RGBA_8888 on
 * a surface control builder.
 */
package app.compat;

import android.graphics.BlendMode;
import android.graphics.PixelFormat;
import android.media.MediaFormat;
import android.view.SurfaceControl;

public final class ColorBurnChannelFormat {
    public static int colorBurnBlendModeOrdinal() {
        return BlendMode.COLOR_BURN.ordinal();
    }

    public static int getChannelCount(MediaFormat format) {
        // Gives -1 when the format carries no channel count.
        return format.getInteger(MediaFormat.KEY_CHANNEL_COUNT, -1);
    }

    public static void setSurfaceBuilderFormat(SurfaceControl.Builder builder) {
        builder.setFormat(PixelFormat.RGBA_8888);
    }
}
