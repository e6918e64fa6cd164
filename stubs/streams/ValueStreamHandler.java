// Stand-in for the program's own class ValueStreamHandler (not in the tree), which only other kinds of app.callbacks.CallbackRunnable use:
// only the members they call, no behaviour.
package streams;

import io.flutter.plugin.common.EventChannel;

public class ValueStreamHandler {
    public EventChannel.EventSink eventSink;
}
