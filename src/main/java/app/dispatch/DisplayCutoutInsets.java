/*
 * Reads display cutout insets from a WindowInsets through WindowInsets.Type, which exists only
 * from Android 11 (API 30) onward, so callers must check the platform level first.
 */
package app.dispatch;

import android.graphics.Insets;
import android.view.WindowInsets;

/**
 * Isolates the call to {@link WindowInsets#getInsets(int)} for display cutout insets.
 */
public final class DisplayCutoutInsets {

    /**
     * Returns the display cutout insets of {@code insets}.
     */
    public static Insets getDisplayCutoutInsets(WindowInsets insets) {
        return insets.getInsets(WindowInsets.Type.displayCutout());
    }
}
