package app.crashlytics.bridge;

import android.util.Log;

public final class CrashlyticsLogger {
    public static final CrashlyticsLogger instance = new CrashlyticsLogger();

    /**
     * @param level valid levels are 2 (VERBOSE), 3 (DEBUG), 4 (INFO), 5 (WARN), 6 (ERROR) and 7
     *              (ASSERT).
     * @return true if logging is enabled at the supplied level.
     */
    public final boolean isLoggable(int level) {
        // Levels 4 and up (INFO, WARN, ERROR, ASSERT) always pass. VERBOSE (2) and DEBUG (3) pass
        // only when the FirebaseCrashlytics tag is enabled.
        return level >= Log.INFO || Log.isLoggable("FirebaseCrashlytics", level);
    }

    public final void logVerbose(String message) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
    }

    public final void logDebug(String message) {
        if (isLoggable(Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", message, null);
        }
    }

    public final void logWarning(String message, Exception exception) {
        // WARN is 5, so warnings are always logged.
        if (isLoggable(Log.WARN)) {
            Log.w("FirebaseCrashlytics", message, exception);
        }
    }
}
