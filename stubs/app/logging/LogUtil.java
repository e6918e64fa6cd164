// Stand-in for the program's own class LogUtil (not in the tree), which only other kinds of
// app.async.DispatchTask use: only the members they call, no behaviour.
package app.logging;

public class LogUtil {
    public static boolean isDebugEnabled() {
        throw new UnsupportedOperationException("stand-in");
    }

    public static void debug(String tag, String format, Object... args) {
    }
}
