// Stand-in for the program's own class ItemRef (not in the tree), which only other kinds of
// app.async.DispatchTask use: only the members they call, no behaviour.
package app.items;

public abstract class ItemRef {
    public ItemCallbackHolder holder;

    public abstract Object key();
}
