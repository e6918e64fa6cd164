/*
 * Returns ACES's ordinal within the platform's named color space enum.
 */
package app.compat;

import android.graphics.ColorSpace;

public final class AcesColorSpace {
    public static int acesColorSpaceOrdinal() {
        return ColorSpace.Named.ACES.ordinal();
    }
}
