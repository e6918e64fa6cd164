/*
 * Runs one of four cancel-or-execute actions, chosen by kind, by passing the target to a static
 * method of its type. Any kind other than 0 to 2 executes the target as a DeferredTask.
 */
package app.dispatch;

import com.facebook.bolts.CancellationTokenSource;
import com.inmobi.media.w1_2;
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor;

import tasks.DeferredTask;

public final class CancelRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public CancelRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                w1_2.d((w1_2) target);
                break;
            case 1:
                CancellationTokenSource.a((CancellationTokenSource) target);
                break;
            case 2:
                VungleThreadPoolExecutor.a((VungleThreadPoolExecutor) target);
                break;
            default:
                // Negative kinds also arrive here, so their target must be a DeferredTask.
                DeferredTask.execute((DeferredTask) target);
                break;
        }
    }
}
