/*
 * Returns SRC_OUT's ordinal, which follows the platform enum's declaration order.
 */
package app.compat;

import android.graphics.BlendMode;

public final class SrcOutBlend {
    public static int srcOutBlendModeOrdinal() {
        return BlendMode.SRC_OUT.ordinal();
    }
}
