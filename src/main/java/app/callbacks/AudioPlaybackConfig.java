/*
 * One-line helpers for reading a named regex group, setting a notification channel's sound,
 * accepting delayed audio focus and seeking a MediaPlayer with mode value 3.
 */
package app.callbacks;

import android.app.NotificationChannel;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.MediaPlayer;
import android.provider.Settings;

import java.util.regex.Matcher;

public final class AudioPlaybackConfig {
    public static String extractSeparator(Matcher matcher) {
        return matcher.group("separator");
    }

    public static void setDefaultSound(NotificationChannel channel, AudioAttributes attributes) {
        channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, attributes);
    }

    /**
     * A builder that accepts delayed gain must also get a focus listener, for example from
     * FocusListenerConfig, or build() throws IllegalStateException.
     */
    public static void acceptDelayedFocusGain(AudioFocusRequest.Builder builder) {
        builder.setAcceptsDelayedFocusGain(true);
    }

    public static void seekClosest(MediaPlayer mp, long msec) {
        mp.seekTo(msec, MediaPlayer.SEEK_CLOSEST);
    }
}
