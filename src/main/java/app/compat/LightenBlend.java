/*
 * Returns LIGHTEN's position in the platform BlendMode enum as an int.
 */
package app.compat;

import android.graphics.BlendMode;

public final class LightenBlend {
    public static int lightenBlendModeOrdinal() {
        return BlendMode.LIGHTEN.ordinal();
    }
}
