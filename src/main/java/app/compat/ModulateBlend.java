/*
 * Returns MODULATE's position in the platform BlendMode enum as an int.
 */
package app.compat;

import android.graphics.BlendMode;

public final class ModulateBlend {
    public static int modulateBlendModeOrdinal() {
        return BlendMode.MODULATE.ordinal();
    }
}
