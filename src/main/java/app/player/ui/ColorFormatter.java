/*
 * Formats an ARGB color int as an rgba() string, scaling alpha to 0..1 with three decimals;
 * Locale.US keeps the decimal point a dot, so opaque red gives rgba(255,0,0,1.000).
 */
package app.player.ui;

import android.graphics.Color;

import androidx.annotation.ColorInt;

import java.util.Locale;

import util.VersionInfo;

public final class ColorFormatter {

    public static String toRgbaString(@ColorInt int color) {
        int sdkInt = VersionInfo.SDK_INT;
        return String.format(Locale.US, "rgba(%d,%d,%d,%.3f)", Integer.valueOf(Color.red(color)), Integer.valueOf(Color.green(color)), Integer.valueOf(Color.blue(color)), Double.valueOf(Color.alpha(color) / 255.0d));
    }
}
