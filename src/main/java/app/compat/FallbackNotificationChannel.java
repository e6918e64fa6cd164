/*
 * Creates, without registering, a notification channel with a fixed ID, the caller's name and
 * importance 3.
 */
package app.compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class FallbackNotificationChannel {
    public static NotificationChannel createFallbackNotificationChannel(String name) {
        return new NotificationChannel("fcm_fallback_notification_channel", name, NotificationManager.IMPORTANCE_DEFAULT);
    }
}
