// Stand-in for an ad SDK class (io.bidmachine.rendering.ad.fullscreen.FullScreenAd), which only other kinds of
// app.callbacks.DispatchRunnable (DispatchRunnable2.kt) and app.net.DispatchTask use: only the members they call, no behaviour.
package io.bidmachine.rendering.ad.fullscreen;

public class FullScreenAd {
    public static void m(FullScreenAd ad, io.bidmachine.rendering.model.BrokenCreativeEvent e) {
    }

    public static void n(FullScreenAd ad) {
    }
}
