/*
 * Returns the SRC blend mode ordinal and reads the integer under the exo-pcm-encoding key, or -1
 * when the key is absent.
 */
package app.compat;

import android.graphics.BlendMode;
import android.media.MediaFormat;

public final class SrcBlendPcmEncoding {
    public static int srcBlendModeOrdinal() {
        return BlendMode.SRC.ordinal();
    }

    public static int getExoPcmEncoding(MediaFormat format) {
        return format.getInteger("exo-pcm-encoding", -1);
    }
}
