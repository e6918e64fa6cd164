// Stand-in for a class of the AppLovin SDK (ad SDK), which only other kinds of app.callbacks.MiscRunnable use:
// only the members they call, no behaviour.
package com.applovin.impl.sdk.network;

public class b {
    public static void d(b request) {
    }
}
