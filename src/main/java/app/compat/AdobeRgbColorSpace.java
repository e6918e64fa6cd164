/*
 * Returns ADOBE_RGB's ordinal within the platform's named color space enum.
 */
package app.compat;

import android.graphics.ColorSpace;

public final class AdobeRgbColorSpace {
    public static int adobeRgbColorSpaceOrdinal() {
        return ColorSpace.Named.ADOBE_RGB.ordinal();
    }
}
