// Stand-in for a class of the Firebase SDK, which only other kinds of app.callbacks.MiscRunnable use:
// only the members they call, no behaviour.
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.util.Timer;
import tracing.TraceMetric;

public class AppStartTrace {
    public TraceMetric.Builder d;
    public Timer o;

    public Timer b() {
        throw new UnsupportedOperationException("stand-in");
    }

    public void d(TraceMetric.Builder builder) {
    }
}
