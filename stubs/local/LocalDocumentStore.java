// Stand-in for Firestore's client internals (Firebase), under the names the code writes, which only other
// kinds of app.plugin.BackgroundTask and app.plugin.DispatchTask use: only the members they call, no
// behaviour.
package local;

public class LocalDocumentStore {
    public Persistence persistence;

    public static class Persistence {
        public Object runTransaction(String action, Object work) {
            return null;
        }
    }
}
