// Stand-in for the program's own class TargetChange (not in the tree), which only other kinds of
// app.async.DispatchTask use: only the members they call, no behaviour.
package app.local;

import app.collection.ImmutableSortedSet;
import app.model.DocumentKey;

public class TargetChange {
    public int targetId;
    public ImmutableSortedSet<DocumentKey> added;
    public ImmutableSortedSet<DocumentKey> removed;
    public boolean fromCache;
}
