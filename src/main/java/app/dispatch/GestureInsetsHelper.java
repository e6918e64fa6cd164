/*
 * Wraps two platform calls in static methods: reading system gesture insets from WindowInsets and
 * setting a transport stream parameter on MediaParser. Both APIs first appear in Android 11, so
 * calls need an API level guard.
 */
package app.dispatch;

import android.graphics.Insets;
import android.media.MediaParser;
import android.view.WindowInsets;

/**
 * Isolates calls to newer platform APIs.
 */
public final class GestureInsetsHelper {

    /** Returns the system gesture insets of {@code insets}. */
    public static Insets getSystemGesturesInsets(WindowInsets insets) {
        return insets.getInsets(WindowInsets.Type.systemGestures());
    }

    /** Makes {@code parser} skip AAC streams inside transport streams. */
    public static void
    disableAacStreamParsing(android.media.MediaParser parser) {
        parser.setParameter(MediaParser.PARAMETER_TS_IGNORE_AAC_STREAM, true);
    }
}
