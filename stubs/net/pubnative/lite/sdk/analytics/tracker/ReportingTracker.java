// Stand-in for a class of the PubNative HyBid SDK (ad SDK), which only other kinds of app.callbacks.DispatchRunnable2 use:
// only the members they call, no behaviour.
package net.pubnative.lite.sdk.analytics.tracker;

public class ReportingTracker {
}
