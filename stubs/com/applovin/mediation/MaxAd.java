// Stand-in for the AppLovin MAX SDK (ad SDK), which only other kinds of app.plugin.CallbackRunnable use:
// only the members they call, no behaviour.
package com.applovin.mediation;

public interface MaxAd {
}
