// Stand-in for a class of the AppLovin SDK (ad SDK), which only other kinds of app.callbacks.DeviceRunner and app.callbacks.ResultRunnable use:
// only the members they call, no behaviour.
package com.applovin.impl.adview;

import android.view.MotionEvent;
import com.applovin.sdk.AppLovinAd;

public class a_2 {
    public static void a(a_2 view, MotionEvent event) {
    }

    public static void p(a_2 view, AppLovinAd ad) {
    }
}
