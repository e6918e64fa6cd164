/*
 * Packs up to three captured objects and a kind code into one Runnable, whose run method casts
 * them and makes one of five calls. Four kinds pass the three fields unchanged to a static helper.
 * Kind 3 instead waits on a future for a worker's outcome, unregisters the worker from its
 * WorkProcessor if it is still the one registered, logs the result and notifies every execution
 * listener. The second constructor builds the InternalGAMAd load case with kind 4, which runs the
 * default branch.
 */
package app.consumers;

import android.content.Context;
import android.view.View;

import com.smaato.sdk.core.util.Threads;
import com.smaato.sdk.core.util.fi.NullableSupplier;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;

import futures.BaseFuture;
import futures.SettableResultFuture;

import io.bidmachine.ads.networks.gam.InternalGAMAd;
import io.bidmachine.ads.networks.gam.InternalLoadListener;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;

import work.ExecutionCallback;
import work.WorkProcessor;
import work.WorkerRunner;

import workspec.WorkGenerationalId;
import workspec.WorkSpecIds;

public final class LoadRunnable implements Runnable
{
    // selects which of the merged runnable bodies runs
    public final int kind;
    public final Object first;
    public final Object third;
    public final Object second;

    public LoadRunnable(final Object first, final Object second, final Object third, final int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
    
    /**
     * Puts the context in third and the listener in second, the order in which the default branch
     * casts them and passes them to InternalGAMAd.b.
     */
    public LoadRunnable(final InternalGAMAd internalGAMAd, final Context context, final InternalLoadListener internalLoadListener) {
        this.kind = 4;
        this.first = internalGAMAd;
        this.third = context;
        this.second = internalLoadListener;
    }
    
    @Override
    public final void run() {
        final int kind = this.kind;
        final Object third = this.third;
        final Object first = this.first;
        final Object second = this.second;
        switch (kind) {
            // Reached by kind 4 from the dedicated constructor and by any other kind outside 0 to
            // 3.
            default:
                InternalGAMAd.b((InternalGAMAd) first, (Context) third, (InternalLoadListener) second);
                break;
            case 0:
                MraidPresenterImpl.k((MraidPresenterImpl) first, (View) second, (Context) third);
                break;
            case 1:
                com.applovin.impl.mediation.g_2.c((com.applovin.impl.mediation.g_2) first, (String) second, (Runnable) third);
                break;
            case 2:
                Threads.d((AtomicReference) first, (NullableSupplier) second, (CountDownLatch) third);
                break;
            case 3:
                final WorkProcessor processor = (WorkProcessor) first;
                final BaseFuture future = (SettableResultFuture) second;
                final WorkerRunner worker = (WorkerRunner) third;
                // Starts as true, so if waiting is interrupted or the future failed, the work is
                // still reported with reschedule set to true.
                boolean reschedule = true;
                try {
                    // get blocks the running thread until the future completes.
                    reschedule = (Boolean) future.get();
                } catch (final InterruptedException | ExecutionException ex) {
                    // keep the default of rescheduling
                }
                // Lookup, removal, logging and listener callbacks all run while holding
                // processor.lock, so they don't interleave with other code that synchronizes on
                // that lock.
                synchronized (processor.lock) {
                    final WorkGenerationalId generationalId = WorkSpecIds.toGenerationalId(worker.spec);
                    final String workId = generationalId.workId;
                    // Identity check: the worker is removed only if findWorker still returns this
                    // exact instance, so a different worker registered later under the same id
                    // stays.
                    if (processor.findWorker(workId) == worker) {
                        processor.removeWorker(workId);
                    }
                    androidx.work.q_2.d().a(WorkProcessor.TAG, WorkProcessor.class.getSimpleName() + " " + workId + " executed; reschedule = " + reschedule);
                    // Each listener receives the generational id and the reschedule flag, still
                    // under the lock.
                    for (final ExecutionCallback callback : (ArrayList<ExecutionCallback>) processor.executionListeners) {
                        callback.onExecuted(generationalId, reschedule);
                    }
                }
        }
    }
}
