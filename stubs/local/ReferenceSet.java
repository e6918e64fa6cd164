// Stand-in for the program's own class ReferenceSet (not in the tree), which only other kinds of app.callbacks.SessionRunnable use:
// only the members they call, no behaviour.
package local;

import collection.ImmutableSet;

public class ReferenceSet {
    public ImmutableSet<DocumentReference> referencesByKey;
    public ImmutableSet<DocumentReference> referencesByTarget;
}
