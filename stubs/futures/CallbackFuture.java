// Stand-in for the program's own class CallbackFuture (not in the tree), which only other kinds of
// app.runnables.TaggedRunnable and app.pipeline.TaskRunnable use: only the members they call, no behaviour.
package futures;

public class CallbackFuture {
    public interface Completer {
        void setException(Throwable error);

        void complete(Object value);
    }
}
