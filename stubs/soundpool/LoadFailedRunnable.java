// Stand-in for the program's own class LoadFailedRunnable (not in the tree), which only other kinds of app.callbacks.MethodRunnable use:
// only the members they call, no behaviour.
package soundpool;

import io.flutter.plugin.common.MethodChannel;

public class LoadFailedRunnable implements Runnable {
    public LoadFailedRunnable(MethodChannel.Result result, int soundId) {
    }

    @Override
    public void run() {
    }
}
