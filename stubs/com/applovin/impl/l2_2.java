// Stand-in for a shrunk AppLovin SDK class (ad SDK), which only other kinds of
// app.doh.warmup.ErrorEventRunnable and of app.callbacks runnables use: only the members they call, no behaviour.
package com.applovin.impl;

import com.applovin.sdk.AppLovinBidTokenCollectionListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.sdk.AppLovinAd;

public class l2_2 {
    public static void N(AppLovinAdDisplayListener listener, AppLovinAd ad) {
    }

    public static void o(AppLovinBidTokenCollectionListener listener, String token) {
    }

    public static void x(AppLovinAdViewEventListener listener, AppLovinAd ad, AppLovinAdView view) {
    }
}
