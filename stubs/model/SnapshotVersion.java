// Stand-in for the program's own class SnapshotVersion (not in the tree), which only other kinds of app.callbacks.SessionRunnable use:
// only the members they call, no behaviour.
package model;

public class SnapshotVersion {
}
