// Stand-in for the program's own class Log2 (not in the tree), which only other kinds of app.callbacks.SessionRunnable use:
// only the members they call, no behaviour.
package diagnostics;

public class Log2 {
    public static void check(boolean condition, String format, Object... args) {
    }
}
