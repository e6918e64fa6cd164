// Stand-in for a class of the AppLovin SDK (ad SDK), which only other kinds of app.callbacks.ActionRunnable2 use:
// only the members they call, no behaviour.
package com.applovin.mediation.adapters;

import com.applovin.sdk.AppLovinAd;

public class AppLovinAdapterAdViewListener {
    public static void a(AppLovinAdapterAdViewListener listener, AppLovinAd ad) {
    }
}
