// Stand-in for a class of the BidMachine SDK (ad SDK), which only other kinds of app.callbacks.MethodRunnable use:
// only the members they call, no behaviour.
package io.bidmachine.ads.networks.gam_dynamic;

import android.content.Context;

public class InternalAd {
    public static void e(InternalAd ad, Context context, InternalLoadListener listener) {
    }
}
