/*
 * Stages the fixed layer 1000 for the surface, which takes effect once the transaction is applied.
 */
package app.compat;

import android.view.SurfaceControl;

public final class SurfaceLayer {
    public static void setSurfaceLayer(SurfaceControl.Transaction transaction, SurfaceControl surface) {
        transaction.setLayer(surface, 1000);
    }
}
