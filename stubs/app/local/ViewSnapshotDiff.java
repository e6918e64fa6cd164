// Stand-in for the program's own class ViewSnapshotDiff (not in the tree), which only other kinds of
// app.async.DispatchTask use: only the members they call, no behaviour.
package app.local;

import app.collection.ImmutableSortedSet;

public class ViewSnapshotDiff {
    public ImmutableSortedSet<DocKeyChange> byKey;
    public ImmutableSortedSet<DocKeyChange> byTarget;
}
