// Stand-in for a class of the PubNative HyBid SDK (ad SDK), which only other kinds of app.callbacks.SessionRunnable use:
// only the members they call, no behaviour.
package net.pubnative.lite.sdk.viewability;

import android.app.Application;

public class ViewabilityManager {
    public static void a(ViewabilityManager manager, Application application) {
    }
}
