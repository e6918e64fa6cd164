/*
 * Switches an ImageDecoder to the low-RAM memory policy, giving up some output quality in exchange
 * for using less memory.
 */
package media.settings;

import android.graphics.ImageDecoder;

public final class ImageDecoderConfig {
    public static void applyMemoryPolicy(ImageDecoder decoder) {
        decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
    }
}
