/*
 * Returns the EXCLUSION blend mode ordinal and builds an image reader from a caller-chosen size,
 * format and usage.
 */
package app.compat;

import android.graphics.BlendMode;
import android.media.ImageReader;

public final class ExclusionBlendImageReader {
    public static int exclusionBlendModeOrdinal() {
        return BlendMode.EXCLUSION.ordinal();
    }

    public static ImageReader newImageReader(int width, int height, int format, long usage) {
        // Only one image may be acquired at a time.
        return ImageReader.newInstance(width, height, format, 1, usage);
    }
}
