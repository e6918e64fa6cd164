// Stand-in for the program's own class FutureSupport (not in the tree), which only other kinds of app.callbacks.SwitchRunner use:
// only the members they call, no behaviour.
package futures;

public class FutureSupport {
    public static class PendingResult {
    }
}
