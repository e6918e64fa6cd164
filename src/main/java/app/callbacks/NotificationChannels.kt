/*
 * The notification-channel calls of create_notification_channel (API 26 and later; the caller has
 * checked the version).
 */
package app.callbacks

import android.app.NotificationChannel
import android.media.AudioAttributes
import android.provider.Settings

object NotificationApiCompat {
    /** Nothing to set up: the channel classes are the platform's own from API 26. */
    fun prepare() {
    }
}

object NotificationChannels {
    fun create(importance: Int, id: String, name: String) = NotificationChannel(id, name, importance)
}

object ChannelSound {
    /** The default notification sound, played with the given attributes. */
    fun setAudio(channel: NotificationChannel, attributes: AudioAttributes) {
        channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, attributes)
    }
}
