// Stand-in for the program's own class ShowAdRunnable (not in the tree), which only other kinds of app.callbacks.InsetsRunner use:
// only the members they call, no behaviour.
package adtracking;

import com.tp.adx.sdk.InnerNativeMgr;

public class ShowAdRunnable implements Runnable {
    public ShowAdRunnable(InnerNativeMgr manager) {
    }

    @Override
    public void run() {
    }
}
