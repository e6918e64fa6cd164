/*
 * Builds a notification channel and a bitmap with an explicit color space; both are API 26 calls.
 */
package app.callbacks;

import android.app.NotificationChannel;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;

public final class ChannelFactory {
    public static NotificationChannel createNotificationChannel(int ordinal, String id, String desc) {
        // The argument order differs: desc becomes the channel's visible name and ordinal becomes
        // its importance.
        return new NotificationChannel(id, desc, ordinal);
    }

    public static Bitmap createBitmap(int width, int height, Bitmap.Config config, boolean hasAlpha, ColorSpace cs) {
        return Bitmap.createBitmap(null, width, height, config, hasAlpha, cs);
    }
}
