// Stand-in for the program's own class ResponseData (not in the tree), which only other kinds of app.callbacks.TaskDispatchRunnable use:
// only the members they call, no behaviour.
package app.responses;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class ResponseData {
    public ResponseData(MethodCall call, MethodChannel.Result result) {
    }
}
