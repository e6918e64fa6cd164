// Stand-in for the program's own class ImmutableSortedSet (not in the tree), which only other kinds of
// app.async.DispatchTask use: only the members they call, no behaviour.
package app.collection;

import java.util.Iterator;

public abstract class ImmutableSortedSet<T> implements Iterable<T> {
    public abstract ImmutableSortedSet<T> insert(T entry);

    public abstract ImmutableSortedSet<T> remove(T entry);

    public abstract static class WrappedIterator<T> implements Iterator<T> {
        public Iterator<T> delegate;
    }
}
