// Stand-in for the program's own class ResourceHolder (not in the tree) (app.runnables.ResourceHolder), which only other kinds of
// app.net.DispatchTask use: only the members they call, no behaviour.
package app.runnables;

public class ResourceHolder {
    public java.util.Map<Object, Object> sessions;
}
