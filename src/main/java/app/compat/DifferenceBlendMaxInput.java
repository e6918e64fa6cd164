/*
 * Returns the DIFFERENCE blend mode ordinal and reads a format's maximum input size, giving -1
 * when the key is absent.
 */
package app.compat;

import android.graphics.BlendMode;
import android.media.MediaFormat;

public final class DifferenceBlendMaxInput {
    public static int differenceBlendModeOrdinal() {
        return BlendMode.DIFFERENCE.ordinal();
    }

    public static int getMaxInputSize(MediaFormat format) {
        return format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE, -1);
    }
}
