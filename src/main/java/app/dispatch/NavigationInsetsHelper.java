/*
 * Static wrappers around two platform calls: navigation bar insets from WindowInsets, and the
 * process exit history from ActivityManager.
 */
package app.dispatch;

import android.app.ActivityManager;
import android.graphics.Insets;
import android.view.WindowInsets;

import java.util.List;

/**
 * Isolates calls to newer platform APIs.
 */
public final class NavigationInsetsHelper {

    /**
     * Returns the navigation bar insets of {@code insets}.
     */
    public static Insets getNavigationBarInsets(WindowInsets insets) {
        return insets.getInsets(WindowInsets.Type.navigationBars());
    }

    /**
     * Returns the most recent process exit reason recorded for {@code packageName}.
     */
    public static List getHistoricalExitReasons(
            ActivityManager activityManager, String packageName) {
        // pid 0 matches any process of the package and maxNum 1 keeps only the newest record, so
        // the list holds at most one entry and is empty when none is recorded.
        return activityManager.getHistoricalProcessExitReasons(packageName,
                /* pid= */ 0, /* maxNum= */ 1);
    }
}
