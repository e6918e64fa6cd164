// Stand-in for a class of the TradPlus SDK (ad SDK), which only other kinds of app.callbacks.BrightnessRunner and app.callbacks.InsetsRunner use:
// only the members they call, no behaviour.
package com.tp.common;

import android.view.View;

public class InnerImpressionUtils {
    public static boolean needViewVisible(Object info) {
        return false;
    }

    public static boolean isCover(View view, Object info, int width, int height) {
        return false;
    }

    public static int getValidCount(Object info) {
        return 0;
    }
}
