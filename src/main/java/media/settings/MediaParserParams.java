/*
 * Passes a named parameter straight to MediaParser.setParameter without adding any checks of its
 * own.
 */
package media.settings;

import android.media.MediaParser;

public final class MediaParserParams {
    public static void setParameter(MediaParser parser, String name, Object value) {
        parser.setParameter(name, value);
    }
}
