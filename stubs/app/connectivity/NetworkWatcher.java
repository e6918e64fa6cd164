// Stand-in for the program's own class NetworkWatcher (not in the tree), which only other kinds of app.callbacks.TaskRunnable use:
// only the members they call, no behaviour.
package app.connectivity;

import android.net.NetworkCapabilities;
import kotlin.Lazy;

public class NetworkWatcher {
    public Lazy<Object> connectivityManager;
    public Listener listener;

    public static Object capabilityTypes(NetworkCapabilities capabilities) {
        throw new UnsupportedOperationException("stand-in");
    }

    public interface Listener {
        void update(Object types);
    }
}
