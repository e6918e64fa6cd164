// Stand-in for a class of the Firebase SDK, which only other kinds of app.callbacks.MethodRunnable use:
// only the members they call, no behaviour.
package com.google.firebase.perf.session.gauges;

import gauges.ProcessState;

public class GaugeManager {
    public static void a(GaugeManager manager, String sessionId, ProcessState state) {
    }
}
