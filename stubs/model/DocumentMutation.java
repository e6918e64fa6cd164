// Stand-in for Firestore's client internals (Firebase), under the names the code writes, which only other
// kinds of app.plugin.BackgroundTask use: only the members they call, no behaviour.
package model;

public class DocumentMutation {
    public Object key;
}
