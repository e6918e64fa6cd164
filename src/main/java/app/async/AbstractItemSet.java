/*
 * Abstract base for item sets that keep their items in one shared HashSet and require subclasses
 * to supply a typed clone.
 */
package app.async;

import java.util.HashSet;

public abstract class AbstractItemSet<C> {
    public final HashSet items = new HashSet();

    @Override
    public abstract AbstractItemSet<C> clone();
}
