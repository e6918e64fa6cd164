// Stand-in for the program's own class RecordState (not in the tree), which only other kinds of app.callbacks.ActionRunnable use:
// only the members they call, no behaviour.
package audio;

public enum RecordState {
    RECORD, PAUSE
}
