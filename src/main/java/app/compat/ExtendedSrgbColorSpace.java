/*
 * Returns EXTENDED_SRGB's ordinal within the platform's named color space enum.
 */
package app.compat;

import android.graphics.ColorSpace;

public final class ExtendedSrgbColorSpace {
    public static int extendedSrgbColorSpaceOrdinal() {
        return ColorSpace.Named.EXTENDED_SRGB.ordinal();
    }
}
