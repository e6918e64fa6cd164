// Stand-in for the program's own class ImmutableSet (not in the tree), which only other kinds of app.callbacks.SessionRunnable use:
// only the members they call, no behaviour.
package collection;

import java.util.Collections;
import java.util.Iterator;

public class ImmutableSet<T> implements Iterable<T> {
    public ImmutableSet<T> insert(T item) {
        return this;
    }

    public ImmutableSet<T> remove(T item) {
        return this;
    }

    @Override
    public Iterator<T> iterator() {
        return Collections.emptyIterator();
    }
}
