// Stand-in for the program's own class ReplyHelper (not in the tree), which only other kinds of app.callbacks.DispatchRunnable use:
// only the members they call, no behaviour.
package app.compress;

public class ReplyHelper {
    public static void error(CompressHandler handler, String code, String message) {
    }
}
