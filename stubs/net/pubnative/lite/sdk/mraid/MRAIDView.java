// Stand-in for the Verve HyBid SDK (ad SDK), which only other kinds of app.runnables.TaggedRunnable and
// app.doh.warmup.MultiArgRunnable use: only the members they call, no behaviour.
package net.pubnative.lite.sdk.mraid;

public class MRAIDView {
    public static void b(MRAIDView view) {
    }

    public static void e(MRAIDView view, String value) {
    }
}
