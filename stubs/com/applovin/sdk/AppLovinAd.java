// Stand-in for the AppLovin SDK (ad SDK), which only other kinds of app.doh.warmup.ErrorEventRunnable use:
// only the members they call, no behaviour.
package com.applovin.sdk;

public interface AppLovinAd {
}
