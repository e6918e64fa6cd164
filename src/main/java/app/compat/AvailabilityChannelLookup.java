/*
 * Looks up the notification channel with a fixed ID and returns null when no such channel has been
 * created.
 */
package app.compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class AvailabilityChannelLookup {
    public static NotificationChannel getAvailabilityChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }
}
