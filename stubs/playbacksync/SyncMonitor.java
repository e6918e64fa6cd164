// Stand-in for the program's own class SyncMonitor (not in the tree), which only other kinds of app.callbacks.InsetsRunner use:
// only the members they call, no behaviour.
package playbacksync;

public class SyncMonitor {
}
