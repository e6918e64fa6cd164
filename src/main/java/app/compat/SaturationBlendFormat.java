/*
 * Returns the SATURATION blend mode ordinal and reads any named integer from a format, falling
 * back to 0 when absent.
 */
package app.compat;

import android.graphics.BlendMode;
import android.media.MediaFormat;

public final class SaturationBlendFormat {
    public static int saturationBlendModeOrdinal() {
        return BlendMode.SATURATION.ordinal();
    }

    public static int getIntegerOrDefault(MediaFormat format, String name) {
        return format.getInteger(name, 0);
    }
}
