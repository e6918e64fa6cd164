// Stand-in for the program's own future NotifyingFuture (not in the tree) (futures.NotifyingFuture), which only other kinds of
// app.callbacks2.TaskRunnable use: only the members they call, no behaviour.
package futures;

public abstract class NotifyingFuture<V> implements java.util.concurrent.Future<V> {
}
