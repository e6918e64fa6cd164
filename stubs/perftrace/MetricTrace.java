// Stand-in for the program's own class MetricTrace (not in the tree), which only other kinds of app.callbacks.DeviceRunner use:
// only the members they call, no behaviour.
package perftrace;

public class MetricTrace {
}
