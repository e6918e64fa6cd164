// Stand-in for the program's own class StreamEvent (not in the tree), which only other kinds of app.callbacks.CallbackRunnable use:
// only the members they call, no behaviour.
package messages;

public class StreamEvent {
    public Object data;
}
