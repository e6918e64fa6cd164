// Stand-in for the program's own class ErrorState (not in the tree), which only other kinds of
// app.doh.warmup.MultiArgRunnable use: only the members they call, no behaviour.
package futures;

public class ErrorState {
    public static class Failed {
    }
}
