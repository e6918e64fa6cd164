/*
 * Queues placing the SurfaceControl at layer 1000 on the transaction; it takes effect once the
 * transaction is applied.
 */
package app.media.codec;

import android.view.SurfaceControl;

public final class SurfaceControlHelper {
    public static void applyLayer(SurfaceControl.Transaction transaction, SurfaceControl surfaceControl) {
        transaction.setLayer(surfaceControl, 1000);
    }
}
