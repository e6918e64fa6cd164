/*
 * Makes the package named by the fixed string the delegate allowed to post notifications on this
 * app's behalf.
 */
package app.compat;

import android.app.NotificationManager;

public final class GmsNotificationDelegate {
    public static void setGmsNotificationDelegate(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }
}
