// Stand-in for the program's own class MainThread (not in the tree), which only other kinds of app.callbacks.MethodRunnable use:
// only the members they call, no behaviour.
package soundpool;

import android.os.Handler;

public class MainThread {
    public static Handler handler;
}
