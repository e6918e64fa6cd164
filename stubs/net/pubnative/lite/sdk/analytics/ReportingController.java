// Stand-in for an ad SDK class (net.pubnative.lite.sdk.analytics.ReportingController), which only other kinds of
// app.callbacks.DispatchRunnable (DispatchRunnable2.kt) use: only the members they call, no behaviour.
package net.pubnative.lite.sdk.analytics;

public class ReportingController {
    public static void a(ReportingController c, net.pubnative.lite.sdk.analytics.tracker.ReportingTracker t) {
    }
}
