/*
 * Returns the position of BT709 within the platform's named color space enum.
 */
package app.compat;

import android.graphics.ColorSpace;

public final class Bt709ColorSpace {
    public static int bt709ColorSpaceOrdinal() {
        return ColorSpace.Named.BT709.ordinal();
    }
}
