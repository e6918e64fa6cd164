// Stand-in for a shrunk Amazon APS SDK class (ad SDK), which only other kinds of app.plugin.BackgroundTask
// use: only the members they call, no behaviour.
package com.amazon.aps.ads.util.adview;

import android.webkit.ValueCallback;

public class f_2 {
    public static void e(f_2 view, String script, ValueCallback callback) {
    }
}
