/*
 * Defers one of five operations on a single captured target: three SDK static calls, cancelling a
 * scheduled future, or starting an index store's worker. The kind passed to the constructor picks
 * the branch, and any kind outside 0 to 3 starts the worker.
 */
package app.dispatch;

import com.inmobi.media.d8_2;
import com.inmobi.media.w5_2;
import com.pubmatic.sdk.common.session.POBAppStateMonitor;

import java.util.concurrent.ScheduledFuture;

import local.IndexStore;

/**
 * Runs one of several callbacks, selected by {@code kind}, on a single captured
 * target that is cast back to its real type at run() time.
 */
public final class CancelAndStartRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public CancelAndStartRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                d8_2.C((d8_2) target);
                return;
            case 1:
                w5_2.b((w5_2) target);
                return;
            case 2: {
                ScheduledFuture<?> timerFuture = (ScheduledFuture<?>) target;
                // With true, cancel may interrupt the task if it is already running rather than
                // only preventing a pending run. Cancelling a future that has already finished or
                // been cancelled has no effect.
                timerFuture.cancel(true);
                return;
            }
            case 3:
                POBAppStateMonitor.d((POBAppStateMonitor) target);
                return;
            default: {
                IndexStore manager = (IndexStore) target;
                manager.worker.start();
            }
        }
    }
}
