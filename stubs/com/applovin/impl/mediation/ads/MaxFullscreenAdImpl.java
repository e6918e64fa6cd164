// Stand-in for the AppLovin MAX SDK (ad SDK), which only other kinds of app.async.DispatchTask use: only the
// members they call, no behaviour.
package com.applovin.impl.mediation.ads;

public class MaxFullscreenAdImpl {
    public static void b(MaxFullscreenAdImpl ad, String value) {
    }
}
