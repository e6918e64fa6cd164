// Stand-in for a class of the BidMachine SDK (ad SDK), which only other kinds of app.callbacks.DispatchRunnable2, app.callbacks.CallbackDispatchRunnable and app.callbacks.InsetsRunner use:
// only the members they call, no behaviour.
package io.bidmachine.rendering.ad.fullscreen;

import io.bidmachine.rendering.model.BrokenCreativeEvent;
import io.bidmachine.rendering.model.Error;
import io.bidmachine.rendering.model.PrivacySheetParams;

public class FullScreenAd {
    public static void i(FullScreenAd ad, Error error) {
    }

    public static void l(FullScreenAd ad, PrivacySheetParams params) {
    }

    public static void m(FullScreenAd ad, BrokenCreativeEvent event) {
    }

    public static void n(FullScreenAd ad) {
    }
}
