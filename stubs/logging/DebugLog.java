// Stand-in for the program's own class DebugLog (not in the tree), which only other kinds of app.callbacks.ActionRunnable2 use:
// only the members they call, no behaviour.
package logging;

public class DebugLog {
    public static void log(String message) {
    }
}
