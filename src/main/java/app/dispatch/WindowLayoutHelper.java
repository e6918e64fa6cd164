/*
 * Static helpers that each set one platform flag: the display cutout layout mode on window layout
 * parameters, and StrongBox backing on a keystore key spec builder. Both change the object passed
 * in and return nothing.
 */
package app.dispatch;

import android.security.keystore.KeyGenParameterSpec;
import android.view.WindowManager;

/**
 * Isolates calls to newer platform APIs.
 */
public final class WindowLayoutHelper {

    /**
     * Lets the window extend into the display cutout area on the short edges.
     */
    public static void useShortEdgeCutout(WindowManager.LayoutParams params) {
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }

    /**
     * Requests that the generated key be backed by StrongBox.
     */
    public static void enableStrongBox(KeyGenParameterSpec.Builder builder) {
        // This only records the request. Key generation later fails with
        // StrongBoxUnavailableException on devices without StrongBox.
        builder.setIsStrongBoxBacked(true);
    }

}
