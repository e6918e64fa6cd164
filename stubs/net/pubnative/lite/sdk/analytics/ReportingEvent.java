// Stand-in for a class of the PubNative HyBid SDK (ad SDK), which only other kinds of app.callbacks.CallbackDispatchRunnable use:
// only the members they call, no behaviour.
package net.pubnative.lite.sdk.analytics;

public class ReportingEvent {
}
