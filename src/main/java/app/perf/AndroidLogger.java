/*
 * Writes warning, info, debug and error messages to the Android log under one tag, but only while
 * enabled is true. getInstance lazily creates one process-wide logger. Every logger that is
 * constructed shares a single InstanceHolder as its delegate.
 */
package app.perf;

import android.util.Log;

import java.util.Locale;

/**
 * Logs to the Android logging system under the FirebasePerformance tag while enabled.
 */
public final class AndroidLogger {

    public static volatile AndroidLogger instance;

    private static final String TAG = "FirebasePerformance";

    public final InstanceHolder delegate;

    /**
     * Starts false, so every logging method below does nothing until a caller sets it to true.
     */
    public boolean enabled = false;

    /**
     * AndroidLogger Singleton
     */
    public static AndroidLogger getInstance() {
        // Double-checked: the unlocked read skips locking once the logger exists, the second read
        // under the lock stops two racing threads from both creating one, and volatile publishes
        // the finished object.
        if (instance == null) {
            synchronized (AndroidLogger.class) {
                if (instance == null) {
                    instance = new AndroidLogger();
                }
            }
        }
        return instance;
    }

    public AndroidLogger() {
        InstanceHolder holder;
        // Locking on InstanceHolder.class makes the null check and creation one step, so all
        // loggers get the same holder.
        synchronized (InstanceHolder.class) {
            if (InstanceHolder.instance == null) {
                InstanceHolder.instance = new InstanceHolder();
            }
            holder = InstanceHolder.instance;
        }
        delegate = holder;
    }

    public final void warn(String message) {
        if (enabled) {
            Log.w(TAG, message);
        }
    }

    public final void warnFormat(String format, Object... objects) {
        if (enabled) {
            // Locale.ENGLISH keeps number formatting independent of the device locale; since
            // formatting happens only inside the check, a disabled logger never pays for it or
            // throws on a mismatched format.
            String message = String.format(Locale.ENGLISH, format, objects);
            Log.w(TAG, message);
        }
    }

    public final void infoFormat(String format, Object... objects) {
        if (enabled) {
            String message = String.format(Locale.ENGLISH, format, objects);
            Log.i(TAG, message);
        }
    }

    public final void debug(String message) {
        if (enabled) {
            Log.d(TAG, message);
        }
    }

    public final void debugFormat(String format, Object... objects) {
        if (enabled) {
            String message = String.format(Locale.ENGLISH, format, objects);
            Log.d(TAG, message);
        }
    }

    public final void errorFormat(String format, Object... objects) {
        if (enabled) {
            String message = String.format(Locale.ENGLISH, format, objects);
            Log.e(TAG, message);
        }
    }
}
