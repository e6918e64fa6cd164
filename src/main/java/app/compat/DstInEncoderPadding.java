/*
 * Returns the DST_IN blend mode ordinal and reads a format's encoder padding, which falls back to
 * 0 when unset.
 */
package app.compat;

import android.graphics.BlendMode;
import android.media.MediaFormat;

public final class DstInEncoderPadding {
    public static int dstInBlendModeOrdinal() {
        return BlendMode.DST_IN.ordinal();
    }

    public static int getEncoderPadding(MediaFormat format) {
        return format.getInteger(MediaFormat.KEY_ENCODER_PADDING, 0);
    }
}
