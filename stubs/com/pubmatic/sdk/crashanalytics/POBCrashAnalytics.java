// Stand-in for a class of the PubMatic SDK (ad SDK), which only other kinds of app.callbacks.MiscRunnable use:
// only the members they call, no behaviour.
package com.pubmatic.sdk.crashanalytics;

public class POBCrashAnalytics {
    public static class POBCrashReporterListenerImpl {
        public static void c(POBCrashReporterListenerImpl listener) {
        }
    }
}
