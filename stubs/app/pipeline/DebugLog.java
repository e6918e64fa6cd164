// Stand-in for the program's own class DebugLog (not in the tree), which only other kinds of app.callbacks.SwitchRunner and app.callbacks.MiscRunnable use:
// only the members they call, no behaviour.
package app.pipeline;

public class DebugLog {
    public static void d(String tag, String message, Throwable error) {
    }

    public static void i(String tag, String message) {
    }
}
