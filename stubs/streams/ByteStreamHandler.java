// Stand-in for the program's own class ByteStreamHandler (not in the tree), which only other kinds of app.callbacks.ResultRunnable use:
// only the members they call, no behaviour.
package streams;

import io.flutter.plugin.common.EventChannel;

public class ByteStreamHandler {
    public EventChannel.EventSink eventSink;
}
