// Stand-in for the program's own class ProcessState (not in the tree), which only other kinds of app.callbacks.MethodRunnable use:
// only the members they call, no behaviour.
package gauges;

public enum ProcessState {
}
