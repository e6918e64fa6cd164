// Stand-in for a class of the AndroidX library, which only other kinds of app.callbacks.ActionRunnable2 use:
// only the members they call, no behaviour.
package androidx.work.impl.workers;

import futures.WorkFuture;

public class ConstraintTrackingWorker {
    public Object b;
    public boolean c;
    public WorkFuture future;
}
