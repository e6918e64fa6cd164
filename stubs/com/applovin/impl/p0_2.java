// Stand-in for a class of the AppLovin SDK (ad SDK), which only other kinds of app.callbacks.BrightnessRunner use:
// only the members they call, no behaviour.
package com.applovin.impl;

import android.app.Activity;

public class p0_2 {
    public static void a(p0_2 ad, Activity activity) {
    }
}
