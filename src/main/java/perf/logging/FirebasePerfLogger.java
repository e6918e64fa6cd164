/*
 * Provides a process-wide logger that writes to the Android log under one fixed tag, but only once
 * enabled is set to true; until then each call returns without logging. The formatted variants
 * build their text with String.format in Locale.ENGLISH, and only when enabled, so calls made
 * while disabled skip the formatting work. Building the logger also creates or reuses the
 * InputHelper singleton.
 */
package perf.logging;

import android.util.Log;

import java.util.Locale;

public final class FirebasePerfLogger {
    /**
     * Volatile, so the unlocked read in getInstance sees a fully constructed logger published by
     * another thread.
     */
    public static volatile FirebasePerfLogger instance;
    public boolean enabled = false;
    public final InputHelper helper;

    public FirebasePerfLogger() {
        InputHelper created;
        synchronized (InputHelper.class) {
            if (InputHelper.instance == null) {
                InputHelper.instance = new InputHelper();
            }
            created = InputHelper.instance;
        }
        this.helper = created;
    }

    public static FirebasePerfLogger getInstance() {
        // The outer check avoids locking once the instance exists; the inner check stops two
        // threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (FirebasePerfLogger.class) {
                if (instance == null) {
                    instance = new FirebasePerfLogger();
                }
            }
        }
        return instance;
    }

    public final void debug(String message) {
        if (enabled) {
            Log.d("FirebasePerformance", message);
        }
    }

    public final void debugFormatted(String format, Object... args) {
        if (enabled) {
            // Locale.ENGLISH keeps number formatting independent of the device locale; for
            // example, %.2f of 1.5 gives 1.50 and not 1,50.
            String formatted = String.format(Locale.ENGLISH, format, args);
            Log.d("FirebasePerformance", formatted);
        }
    }


    public final void infoFormatted(String format, Object... args) {
        if (enabled) {
            String formatted = String.format(Locale.ENGLISH, format, args);
            Log.i("FirebasePerformance", formatted);
        }
    }

    public final void warn(String message) {
        if (enabled) {
            Log.w("FirebasePerformance", message);
        }
    }

    public final void warnFormatted(String format, Object... args) {
        if (enabled) {
            String formatted = String.format(Locale.ENGLISH, format, args);
            Log.w("FirebasePerformance", formatted);
        }
    }

    public final void errorFormatted(String format, Object... args) {
        if (enabled) {
            String formatted = String.format(Locale.ENGLISH, format, args);
            Log.e("FirebasePerformance", formatted);
        }
    }
}
