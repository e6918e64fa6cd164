// Stand-in for the program's own class DocKeyChange (not in the tree), which only other kinds of
// app.async.DispatchTask use: only the members they call, no behaviour.
package app.local;

import app.model.DocumentKey;

public class DocKeyChange {
    public DocKeyChange(DocumentKey key, int targetId) {
    }
}
