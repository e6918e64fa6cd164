// Stand-in for a class of the PubNative HyBid SDK (ad SDK), which only other kinds of app.callbacks.DispatchRunnable2 and app.callbacks.CallbackDispatchRunnable use:
// only the members they call, no behaviour.
package net.pubnative.lite.sdk.analytics;

import net.pubnative.lite.sdk.analytics.tracker.ReportingTracker;

public class ReportingController {
    public static void a(ReportingController controller, ReportingTracker tracker) {
    }

    public static void b(ReportingController controller, ReportingEvent event) {
    }
}
