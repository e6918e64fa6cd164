/*
 * Static helpers: one lets a window lay out into the short-edge display cutout, one flags a job
 * builder as important while the app is in the foreground.
 */
package display;

import android.app.job.JobInfo;
import android.view.WindowManager;

public final class DisplayHelper {
    public static void allowDisplayCutout(WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }

    public static void markImportantWhileForeground(JobInfo.Builder builder) {
        builder.setImportantWhileForeground(true);
    }

    public static void noop() {
    }
}
