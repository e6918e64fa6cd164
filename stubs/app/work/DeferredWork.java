// Stand-in for the program's own class DeferredWork (not in the tree), which only other kinds of app.callbacks.TaskRunnable use:
// only the members they call, no behaviour.
package app.work;

public class DeferredWork {
    public static void runDeferred(DeferredWork work) {
    }
}
