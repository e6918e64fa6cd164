/*
 * Returns DST_OUT's position in the platform BlendMode enum as an int.
 */
package app.compat;

import android.graphics.BlendMode;

public final class DstOutBlend {
    public static int dstOutBlendModeOrdinal() {
        return BlendMode.DST_OUT.ordinal();
    }
}
