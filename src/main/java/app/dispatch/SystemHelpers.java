/*
 * Static wrappers for two Android platform calls, both available from API 30: one reads the recent
 * process exit reasons for a package, the other tells a MediaParser to ignore TS splice info.
 */
package app.dispatch;

import android.app.ActivityManager;
import android.media.MediaParser;

import java.util.List;

public final class SystemHelpers {

    public static List getHistoricalExitReasons(ActivityManager am, String packageName) {
        // A pid of 0 asks for exit records from every process of the package, and the result is
        // capped at the 10 most recent.
        return am.getHistoricalProcessExitReasons(packageName, 0, 10);
    }

    public static void setIgnoreSpliceInfo(MediaParser parser) {
        parser.setParameter(MediaParser.PARAMETER_TS_IGNORE_SPLICE_INFO_STREAM, true);
    }
}
