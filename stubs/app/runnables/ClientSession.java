// Stand-in for the program's own class ClientSession (not in the tree) (app.runnables.ClientSession), which only other kinds of
// app.net.DispatchTask use: only the members they call, no behaviour.
package app.runnables;

public class ClientSession {
    public void release() {
    }
}
