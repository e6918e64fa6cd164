/*
 * Returns MULTIPLY's position in the platform BlendMode enum as an int.
 */
package app.compat;

import android.graphics.BlendMode;

public final class MultiplyBlend {
    public static int multiplyBlendModeOrdinal() {
        return BlendMode.MULTIPLY.ordinal();
    }
}
