// Stand-in for the program's own class ConnectionCallbacks (not in the tree), which only other kinds of
// app.doh.warmup.MultiArgRunnable use: only the members they call, no behaviour.
package app.dispatch2;

public class ConnectionCallbacks {
    public interface Listener {
        void onStatus(Object status);
    }
}
