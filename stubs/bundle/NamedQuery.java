// Stand-in for Firestore's client internals (Firebase), under the names the code writes, which only other
// kinds of app.plugin.DispatchTask use: only the members they call, no behaviour.
package bundle;

public class NamedQuery {
    public BundledQuery bundledQuery;
}
