// Stand-in for the program's own class KeyedLookup (not in the tree), which only other kinds of
// app.callbacks.ChannelForwarder use: only the members they call, no behaviour.
package app.lookup;

public interface KeyedLookup {
    Object lookup(long key);
}
