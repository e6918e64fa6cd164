// Stand-in for the program's own class Preconditions (not in the tree), which only other kinds of
// app.async.DispatchTask and app.net.DispatchTask use: only the members they call, no behaviour.
package app.util;

public class Preconditions {
    public static void check(boolean condition, String format, Object... args) {
    }

    public static void checkState(boolean condition, String message) {
    }
}
