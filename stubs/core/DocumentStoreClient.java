// Stand-in for Firestore's client internals (Firebase), under the names the code writes, which only other
// kinds of app.plugin.BackgroundTask and app.plugin.DispatchTask use: only the members they call, no
// behaviour.
package core;

import local.LocalDocumentStore;

public class DocumentStoreClient {
    public SyncCoordinator syncCoordinator;
    public LocalDocumentStore localStore;
}
