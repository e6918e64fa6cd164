/*
 * Sets the HUE blend mode on the paint, replacing whatever blend mode it had before.
 */
package app.compat;

import android.graphics.BlendMode;
import android.graphics.Paint;

public final class HueBlendPaint {
    public static void setHueBlendMode(Paint paint) {
        paint.setBlendMode(BlendMode.HUE);
    }
}
