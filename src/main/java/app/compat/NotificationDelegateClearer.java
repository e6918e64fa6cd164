/*
 * Removes the app's notification delegate by passing null, and stages hiding a surface in a
 * transaction.
 */
package app.compat;

import android.app.NotificationManager;
import android.view.SurfaceControl;

public final class NotificationDelegateClearer {
    public static void clearNotificationDelegate(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate(null);
    }

    /**
     * Nothing changes on screen until the transaction is applied.
     */
    public static void hideSurface(SurfaceControl.Transaction transaction, SurfaceControl surface) {
        transaction.setVisibility(surface, false);
    }
}
