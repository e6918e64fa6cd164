/*
 * Returns DST_ATOP's position in the platform BlendMode enum as an int.
 */
package app.compat;

import android.graphics.BlendMode;

public final class DstAtopBlend {
    public static int dstAtopBlendModeOrdinal() {
        return BlendMode.DST_ATOP.ordinal();
    }
}
