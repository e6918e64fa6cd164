/*
 * Returns CIE_LAB's ordinal within the platform's named color space enum.
 */
package app.compat;

import android.graphics.ColorSpace;

public final class CieLabColorSpace {
    public static int cieLabColorSpaceOrdinal() {
        return ColorSpace.Named.CIE_LAB.ordinal();
    }
}
