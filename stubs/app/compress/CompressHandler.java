// Stand-in for the program's own class CompressHandler (not in the tree), which only other kinds of app.callbacks.DispatchRunnable use:
// only the members they call, no behaviour.
package app.compress;

import io.flutter.plugin.common.MethodCall;

public class CompressHandler {
    public MethodCall call;

    public void reply(byte[] bytes) {
    }
}
