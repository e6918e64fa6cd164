// Stand-in for the program's own interface NetworkTypeListener (not in the tree) (connectivity.NetworkTypeListener), which only other kinds of
// app.callbacks2.TaskRunnable use: only the members they call, no behaviour.
package connectivity;

public interface NetworkTypeListener {
    void onNetworkTypeChanged(int type);
}
