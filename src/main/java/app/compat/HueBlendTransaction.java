/*
 * Returns the HUE blend mode ordinal and creates a fresh surface transaction whose changes stay
 * staged until applied.
 */
package app.compat;

import android.graphics.BlendMode;
import android.view.SurfaceControl;

public final class HueBlendTransaction {
    public static int hueBlendModeOrdinal() {
        return BlendMode.HUE.ordinal();
    }

    public static SurfaceControl.Transaction newSurfaceTransaction() {
        return new SurfaceControl.Transaction();
    }
}
