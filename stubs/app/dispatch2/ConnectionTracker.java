// Stand-in for the program's own class ConnectionTracker (not in the tree), which only other kinds of
// app.doh.warmup.MultiArgRunnable use: only the members they call, no behaviour.
package app.dispatch2;

import java.util.concurrent.atomic.AtomicBoolean;

public class ConnectionTracker {
    public static class Handle {
        public ConnectionCallbacks.Listener callbacks;
        public AtomicBoolean connected;
    }

    public static class Status {
        public Object value;
    }
}
