// Stand-in for the program's own class StateChecks (not in the tree) (checks.StateChecks), which only other kinds of
// app.callbacks2.TaskRunnable use: only the members they call, no behaviour.
package checks;

public class StateChecks {
    public static void checkState(boolean condition, Object message) {
    }
}
