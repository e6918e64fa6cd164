/*
 * Seeks a MediaPlayer with mode value 0 through the API 26 seekTo(long, int) overload.
 */
package app.callbacks;

import android.media.MediaPlayer;

public final class MediaSeekPrevious {
    public static void seekPrevious(MediaPlayer mediaPlayer, long msec) {
        mediaPlayer.seekTo(msec, MediaPlayer.SEEK_PREVIOUS_SYNC);
    }
}
