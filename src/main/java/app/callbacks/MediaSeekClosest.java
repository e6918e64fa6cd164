/*
 * One-line wrappers for reading a named regex group, setting an audio focus builder's attributes
 * and seeking a MediaPlayer with mode value 2.
 */
package app.callbacks;

import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.MediaPlayer;

import java.util.regex.Matcher;

public final class MediaSeekClosest {
    /**
     * Returns null when the group didn't take part in the match.
     */
    public static String extractIdentifier(Matcher matcher) {
        return matcher.group("identifier");
    }

    public static void applyAudioAttributes(AudioFocusRequest.Builder builder, AudioAttributes attributes) {
        builder.setAudioAttributes(attributes);
    }

    public static void seekClosestSync(MediaPlayer mediaPlayer, long msec) {
        mediaPlayer.seekTo(msec, MediaPlayer.SEEK_CLOSEST_SYNC);
    }
}
