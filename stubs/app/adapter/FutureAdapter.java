// Stand-in for the program's own class FutureAdapter (not in the tree), which only other kinds of
// app.async.DispatchTask use: only the members they call, no behaviour.
package app.adapter;

public class FutureAdapter {
    public interface Completer {
        void set(Object value);

        void setException(Throwable error);
    }
}
