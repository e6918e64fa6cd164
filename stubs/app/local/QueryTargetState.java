// Stand-in for the program's own class QueryTargetState (not in the tree), which only other kinds of
// app.async.DispatchTask use: only the members they call, no behaviour.
package app.local;

import app.model.SnapshotVersion;
import app.query.Query;
import com.google.protobuf.ByteString;

public class QueryTargetState {
    public Query query;
    public int purpose;
    public long sequence;
    public QueryData queryData;
    public SnapshotVersion snapshotVersion;
    public ByteString resumeToken;
    public Integer expectedCount;

    public QueryTargetState(Query query, int purpose, long sequence, QueryData queryData, SnapshotVersion snapshotVersion,
            SnapshotVersion lastLimboFreeSnapshotVersion, ByteString resumeToken, Integer expectedCount) {
    }
}
