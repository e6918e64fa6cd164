// Stand-in for the program's own class SyncClient (not in the tree), which only other kinds of app.callbacks.CallbackRunnable use:
// only the members they call, no behaviour.
package client;

import events.SnapshotListener;
import java.util.HashSet;
import java.util.Set;

public class SyncClient {
    public EventManager eventManager;

    public static class EventManager {
        public final Set<SnapshotListener> syncListeners = new HashSet<>();
    }
}
