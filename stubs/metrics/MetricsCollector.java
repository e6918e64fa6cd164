// Stand-in for the program's own class MetricsCollector (not in the tree), which only other kinds of app.callbacks.DeviceRunner use:
// only the members they call, no behaviour.
package metrics;

import com.google.firebase.perf.util.Timer;
import java.util.ArrayList;
import java.util.List;
import perftrace.MetricTrace;

public class MetricsCollector {
    public final List<MetricTrace> traces = new ArrayList<>();

    public MetricTrace createTrace(Timer timer) {
        return null;
    }
}
