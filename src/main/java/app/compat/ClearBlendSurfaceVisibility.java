/*
 * Returns the CLEAR blend mode ordinal and stages showing a surface, which takes effect only once
 * the transaction is applied.
 */
package app.compat;

import android.graphics.BlendMode;
import android.view.SurfaceControl;

public final class ClearBlendSurfaceVisibility {
    public static int clearBlendModeOrdinal() {
        return BlendMode.CLEAR.ordinal();
    }

    public static void showSurface(SurfaceControl.Transaction transaction, SurfaceControl surface) {
        transaction.setVisibility(surface, true);
    }
}
