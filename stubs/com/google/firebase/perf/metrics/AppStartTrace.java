// Stand-in for Firebase Performance (Firebase), which only other kinds of app.pipeline.TaskRunnable use:
// only the members they call, no behaviour.
package com.google.firebase.perf.metrics;

import perfmetrics.ApplicationProcessState;
import perfmetrics.TraceMetric;

public class AppStartTrace {
    public TransportManager b;

    public static class TransportManager {
        public void c(TraceMetric metric, ApplicationProcessState state) {
        }
    }
}
