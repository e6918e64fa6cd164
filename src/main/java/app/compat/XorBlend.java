/*
 * Returns XOR's position in the platform BlendMode enum as an int.
 */
package app.compat;

import android.graphics.BlendMode;

public final class XorBlend {
    public static int xorBlendModeOrdinal() {
        return BlendMode.XOR.ordinal();
    }
}
