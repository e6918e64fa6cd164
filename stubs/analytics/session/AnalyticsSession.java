// Stand-in for the analytics session (analytics/session/AnalyticsSession.kt stays out of the build, with another shape), which only other kinds of app.callbacks.DispatchRunnable2 use:
// only the members they call, no behaviour.
package analytics.session;

public class AnalyticsSession {
    public static Object appInfoCache;
}
