// Stand-in for the AppLovin MAX SDK (ad SDK), which only other kinds of app.plugin.CallbackRunnable use:
// only the members they call, no behaviour.
package com.applovin.impl.mediation;

import com.applovin.mediation.MaxAd;

public class MediationServiceImpl {
    public static class b {
        public static void a(b listener, MaxAd ad) {
        }
    }
}
