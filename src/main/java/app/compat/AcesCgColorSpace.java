/*
 * Returns ACESCG's ordinal within the platform's named color space enum.
 */
package app.compat;

import android.graphics.ColorSpace;

public final class AcesCgColorSpace {
    public static int acesCgColorSpaceOrdinal() {
        return ColorSpace.Named.ACESCG.ordinal();
    }
}
