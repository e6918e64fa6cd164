// Stand-in for a shrunk AppLovin SDK class (ad SDK), which only other kinds of
// app.doh.warmup.MultiArgRunnable and app.doh.warmup.DataEventRunnable use: only the members they call, no
// behaviour.
package com.applovin.impl;

import com.applovin.impl.sdk.network.e_2;
import com.applovin.sdk.AppLovinPostbackListener;

public class y7_2 {
    public static void e(y7_2 target, String value) {
    }

    public static void f(y7_2 target, e_2 request, AppLovinPostbackListener listener) {
    }
}
