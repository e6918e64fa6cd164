// Stand-in for a shrunk AppLovin SDK class (ad SDK), which only other kinds of app.plugin.DispatchTask
// use: only the members they call, no behaviour.
package com.applovin.impl.sdk.network;

import com.applovin.sdk.AppLovinPostbackListener;

public class b {
    public static void e(b service, d_2 request, AppLovinPostbackListener listener) {
    }

    public static void d(b request) {
    }
}
