// Stand-in for the program's own class TargetData (not in the tree), which only other kinds of app.callbacks.SessionRunnable use:
// only the members they call, no behaviour.
package local;

import model.SnapshotVersion;

public class TargetData {
    public Object target;
    public int targetId;
    public long sequenceNumber;
    public Object purpose;
    public SnapshotVersion snapshotVersion;
    public Object resumeToken;
    public Object expectedCount;

    public TargetData(Object target, int targetId, long sequenceNumber, Object purpose, SnapshotVersion snapshotVersion,
                      SnapshotVersion lastLimboFreeSnapshotVersion, Object resumeToken, Object expectedCount) {
    }
}
