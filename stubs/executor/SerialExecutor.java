// Stand-in for the program's own class SerialExecutor (not in the tree), which only other kinds of app.callbacks.ActionRunnable2 use:
// only the members they call, no behaviour.
package executor;

public class SerialExecutor {
    public void scheduleNext() {
    }
}
