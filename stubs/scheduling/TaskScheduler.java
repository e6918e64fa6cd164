// Stand-in for the program's own class TaskScheduler (not in the tree), which only other kinds of app.callbacks.ActionRunnable use:
// only the members they call, no behaviour.
package scheduling;

public class TaskScheduler {
    public ScheduledHandle activeHandle;
    public Runnable readyAction;
}
