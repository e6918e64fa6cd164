// Stand-in for the program's own class ObservedSet (not in the tree), which only other kinds of
// app.async.DispatchTask use: only the members they call, no behaviour.
package app.items;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public abstract class ObservedSet {
    public HashSet activeItems;
    public Set pendingItems;
    public HashMap itemsByKey;

    public abstract void notifyItem(SetItem item);
}
