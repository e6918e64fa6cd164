// Stand-in for the program's own class SnapshotListener (not in the tree), which only other kinds of app.callbacks.CallbackRunnable use:
// only the members they call, no behaviour.
package events;

public interface SnapshotListener {
}
