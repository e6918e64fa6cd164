/*
 * Returns the DARKEN blend mode ordinal and reads a format's caption service number, giving -1
 * when the key is absent.
 */
package app.compat;

import android.graphics.BlendMode;
import android.media.MediaFormat;

public final class DarkenBlendCaptionFormat {
    public static int darkenBlendModeOrdinal() {
        return BlendMode.DARKEN.ordinal();
    }

    public static int getCaptionServiceNumber(MediaFormat format) {
        return format.getInteger(MediaFormat.KEY_CAPTION_SERVICE_NUMBER, -1);
    }
}
