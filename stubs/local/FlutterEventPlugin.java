// Stand-in for Firestore's client internals (Firebase), under the names the code writes, which only other
// kinds of app.plugin.BackgroundTask use: only the members they call, no behaviour.
package local;

import com.google.firebase.Timestamp;
import java.util.List;
import java.util.Set;

public class FlutterEventPlugin {
    public FlutterEventPlugin(LocalDocumentStore store, Set keys, List mutations, Timestamp time) {
    }
}
