// Stand-in for the program's own class SessionLifecycle (not in the tree), which only other kinds of
// app.async.DispatchTask use: only the members they call, no behaviour.
package app.local;

import android.util.SparseArray;
import app.model.DocumentKey;

public class SessionLifecycle {
    public ViewSnapshotDiff references;
    public Persistence persistence;
    public SparseArray<QueryTargetState> targets;
    public TargetCache targetCache;

    public static boolean shouldPersist(QueryTargetState oldTarget, QueryTargetState newTarget, TargetChange change) {
        throw new UnsupportedOperationException("stand-in");
    }

    public interface Persistence {
        ReferenceDelegate referenceDelegate();
    }

    public interface ReferenceDelegate {
        void removeReference(DocumentKey key);
    }

    public interface TargetCache {
        void update(QueryTargetState target);
    }
}
