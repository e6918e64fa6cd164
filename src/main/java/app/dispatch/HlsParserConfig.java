/*
 * Puts a MediaParser into HLS transport stream mode.
 */
package app.dispatch;

import android.media.MediaParser;

public final class HlsParserConfig {

    public static void setHlsMode(MediaParser parser) {
        parser.setParameter(MediaParser.PARAMETER_TS_MODE, "hls");
    }
}
