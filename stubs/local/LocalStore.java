// Stand-in for the program's own class LocalStore (not in the tree), which only other kinds of app.callbacks.SessionRunnable use:
// only the members they call, no behaviour.
package local;

import android.util.SparseArray;
import model.DocumentKey;

public class LocalStore {
    public SparseArray<TargetData> targetDataByTarget;
    public ReferenceSet localViewReferences;
    public Persistence persistence;
    public TargetCache targetCache;

    public static boolean shouldPersistTargetData(TargetData oldData, TargetData newData, Object change) {
        return false;
    }

    public interface Persistence {
        ReferenceDelegate getReferenceDelegate();
    }

    public interface ReferenceDelegate {
        void removeReference(DocumentKey key);
    }

    public interface TargetCache {
        void updateTargetData(TargetData data);
    }
}
