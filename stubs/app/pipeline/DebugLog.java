// Stand-in for the program's own class DebugLog (not in the tree), which only other kinds of
// app.plugin.BackgroundTask and app.callbacks.SwitchRunner and app.callbacks.MiscRunnable use: only the members they call, no behaviour.
package app.pipeline;

public final class DebugLog {
    public static void debug(String tag, String message) {
    }

    public static void d(String tag, String message, Throwable error) {
    }

    public static void i(String tag, String message) {
    }
}
