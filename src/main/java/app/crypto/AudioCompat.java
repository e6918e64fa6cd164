/*
 * Static pass-throughs to AudioManager and to PrecomputedText.Params.Builder.
 */
package app.crypto;

import android.media.AudioManager;
import android.text.PrecomputedText;

public final class AudioCompat {

  public static int getMinVolume(final AudioManager audioManager) {
    // Always queries the music stream.
    return audioManager.getStreamMinVolume(android.media.AudioManager.STREAM_MUSIC);
  }

  public static void buildParams(final PrecomputedText.Params.Builder builder) {
    // The built Params object is discarded.
    builder.build();
  }
}
