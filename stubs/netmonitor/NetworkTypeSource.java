// Stand-in for the program's own class NetworkTypeSource (not in the tree) (netmonitor.NetworkTypeSource), which only other kinds of
// app.callbacks2.TaskRunnable use: only the members they call, no behaviour.
package netmonitor;

public class NetworkTypeSource {
    public int networkType() {
        return 0;
    }
}
