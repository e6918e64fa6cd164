// Stand-in for the program's own class DocumentReference (not in the tree), which only other kinds of app.callbacks.SessionRunnable use:
// only the members they call, no behaviour.
package local;

import model.DocumentKey;

public class DocumentReference {
    public DocumentReference(DocumentKey key, int targetId) {
    }
}
