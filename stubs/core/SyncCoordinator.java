// Stand-in for Firestore's client internals (Firebase), under the names the code writes, which only other
// kinds of app.plugin.BackgroundTask use: only the members they call, no behaviour.
package core;

import java.util.HashMap;
import local.LocalDocumentStore;

public class SyncCoordinator {
    public LocalDocumentStore localStore;
    public final HashMap mutationCallbacks = new HashMap();
    public Object currentUser;
    public RemoteStore remote;

    public void checkCallback(String method) {
    }

    public void notifyChanges(Object changes, Object remoteEvent) {
    }

    public static class RemoteStore {
        public void flushWrites() {
        }
    }
}
