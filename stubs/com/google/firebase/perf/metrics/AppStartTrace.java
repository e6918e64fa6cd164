// Stand-in for Firebase Performance (Firebase), which only other kinds of app.pipeline.TaskRunnable use:
// only the members they call, no behaviour.
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.util.Timer;
import perfmetrics.ApplicationProcessState;
import perfmetrics.TraceMetric;

public class AppStartTrace {
    public TransportManager b;
    public tracing.TraceMetric.Builder d;
    public Timer o;

    public Timer b() {
        throw new UnsupportedOperationException("stand-in");
    }

    public void d(tracing.TraceMetric.Builder builder) {
    }

    public static class TransportManager {
        public void c(TraceMetric metric, ApplicationProcessState state) {
        }
    }
}
