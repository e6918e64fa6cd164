// Stand-in for the Verve HyBid SDK (ad SDK), which only other kinds of app.doh.warmup.SimpleRunnable use:
// only the members they call, no behaviour.
package net.pubnative.lite.sdk.vpaid.protocol;

public interface BridgeEventHandler {
    void onAdStopped();
}
