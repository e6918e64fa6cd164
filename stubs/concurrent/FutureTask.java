// Stand-in for the program's own class FutureTask (not in the tree), which only other kinds of
// app.doh.warmup.MultiArgRunnable and app.doh.warmup.DataEventRunnable use: only the members they call, no
// behaviour.
package concurrent;

import java.util.concurrent.Future;

public abstract class FutureTask<V> implements Future<V> {
}
