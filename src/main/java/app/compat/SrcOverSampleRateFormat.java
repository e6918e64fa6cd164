/*
 * Returns the SRC_OVER blend mode ordinal and reads a format's sample rate, giving -1 when the key
 * is absent.
 */
package app.compat;

import android.graphics.BlendMode;
import android.media.MediaFormat;

public final class SrcOverSampleRateFormat {
    public static int srcOverBlendModeOrdinal() {
        return BlendMode.SRC_OVER.ordinal();
    }

    public static int getSampleRate(MediaFormat format) {
        return format.getInteger(MediaFormat.KEY_SAMPLE_RATE, -1);
    }
}
