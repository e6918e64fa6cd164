// Stand-in for the program's own class ViewChanges (not in the tree), which only other kinds of app.callbacks.SessionRunnable use:
// only the members they call, no behaviour.
package local;

import collection.ImmutableSet;
import model.DocumentKey;

public class ViewChanges {
    public int targetId;
    public ImmutableSet<DocumentKey> added;
    public ImmutableSet<DocumentKey> removed;
    public boolean fromCache;
}
