/*
 * Two unrelated one-line helpers: one reads a named regex group and one seeks a MediaPlayer with
 * mode value 1.
 */
package app.callbacks;

import android.media.MediaPlayer;

import java.util.regex.Matcher;

public final class MediaSeekNext {
    public static String extractMainOrganization(Matcher matcher) {
        return matcher.group("mainOrganization");
    }

    public static void seekNext(MediaPlayer mediaPlayer, long msec) {
        mediaPlayer.seekTo(msec, MediaPlayer.SEEK_NEXT_SYNC);
    }
}
