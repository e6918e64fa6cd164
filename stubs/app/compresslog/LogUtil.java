// Stand-in for the program's own class LogUtil (not in the tree), which only other kinds of app.callbacks.DispatchRunnable use:
// only the members they call, no behaviour.
package app.compresslog;

public class LogUtil {
    public static void log(String message) {
    }
}
