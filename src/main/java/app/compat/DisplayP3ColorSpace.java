/*
 * Returns DISPLAY_P3's ordinal within the platform's named color space enum.
 */
package app.compat;

import android.graphics.ColorSpace;

public final class DisplayP3ColorSpace {
    public static int displayP3ColorSpaceOrdinal() {
        return ColorSpace.Named.DISPLAY_P3.ordinal();
    }
}
