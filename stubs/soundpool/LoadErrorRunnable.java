// Stand-in for the program's own class LoadErrorRunnable (not in the tree), which only other kinds of app.callbacks.MethodRunnable use:
// only the members they call, no behaviour.
package soundpool;

import io.flutter.plugin.common.MethodChannel;

public class LoadErrorRunnable implements Runnable {
    public LoadErrorRunnable(MethodChannel.Result result, Throwable error) {
    }

    @Override
    public void run() {
    }
}
