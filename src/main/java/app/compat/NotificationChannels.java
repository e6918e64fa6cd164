/*
 * Looks up and creates notification channels under fixed IDs, and builds a one-shot vibration at
 * the device's default amplitude.
 */
package app.compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.VibrationEffect;

public final class NotificationChannels {
    public static NotificationChannel getFallbackNotificationChannel(NotificationManager notificationManager) {
        // Returns null when this channel has not been created yet.
        return notificationManager.getNotificationChannel("fcm_fallback_notification_channel");
    }

    public static NotificationChannel createAvailabilityChannel(String name) {
        // Builds the channel object only, with its importance fixed at 4, and it is not registered
        // here.
        return new NotificationChannel("com.google.android.gms.availability", name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static VibrationEffect createDefaultOneShotVibration(long durationMillis) {
        return VibrationEffect.createOneShot(durationMillis, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
