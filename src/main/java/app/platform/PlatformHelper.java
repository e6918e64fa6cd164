/*
 * Thin wrappers over platform APIs for color spaces, audio focus and notification channels, each
 * doing a single call.
 */
package app.platform;

import android.app.NotificationChannel;
import android.graphics.ColorSpace;
import android.media.AudioFocusRequest;

import java.nio.file.StandardOpenOption;

public final class PlatformHelper {

  public static int getSrgbColorSpaceId() {
    // Returns the enum ordinal, so the value follows the declaration order of ColorSpace.Named.
    return ColorSpace.Named.SRGB.ordinal();
  }

  public static AudioFocusRequest.Builder newAudioFocusBuilder(final AudioFocusRequest request) {
    // The new builder starts from the settings of the given request.
    return new AudioFocusRequest.Builder(request);
  }

  public static void hideBadge(final NotificationChannel channel) {
    // This setting takes effect only if it is made before the channel is created with
    // NotificationManager.
    channel.setShowBadge(false);
  }

  public static void referenceTruncateOption() {
    @SuppressWarnings("unused")
    final StandardOpenOption options = StandardOpenOption.TRUNCATE_EXISTING;
  }
}
