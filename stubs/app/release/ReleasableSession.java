// Stand-in for the program's own class ReleasableSession (not in the tree), which only other kinds of
// app.callbacks.ChannelForwarder use: only the members they call, no behaviour.
package app.release;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

public class ReleasableSession {
    public Executor executor;
    public final AtomicInteger releaseCounter = new AtomicInteger();
}
