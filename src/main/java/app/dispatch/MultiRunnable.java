/*
 * Runs one of nine actions on a single target, chosen by kind. Kind 2 finishes a prefetch entry,
 * kind 5 hands a ResizeManager's e to a consumer, and kind 6 reports initialization. Kinds 8 and
 * above, and negative kinds, run the index backfill loop, which schedules another instance of
 * itself each time it runs.
 */
package app.dispatch;

import android.content.Context;

import app.callbacks3.SystemVolumeConsumer;

import com.applovin.impl.sdk.k_2;
import com.inmobi.media.Ac_2;
import com.smaato.sdk.core.lifecycle.ProcessLifecycleOwner;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.richmedia.widget.ResizeManager;

import handlers.DispatchSupplier;

import io.bidmachine.InitializationCallback;
import io.bidmachine.rendering.ad.fullscreen.FullScreenAd;

import persistence.RequestInfo;

import prefetch.PrefetchEntry;

import util.Logger;
import util.TaskQueue;

public final class MultiRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public MultiRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                Ac_2.d((Context) target);
                break;
            case 1:
                com.inmobi.media.b.b((com.inmobi.media.b) target);
                break;
            case 2: {
                PrefetchEntry prefetch = (PrefetchEntry) target;
                // finish is skipped when the entry is already marked finished.
                if (!prefetch.finished) {
                    prefetch.finish();
                }
                break;
            }
            case 3:
                k_2.i((k_2) target);
                break;
            case 4:
                ProcessLifecycleOwner.c((ProcessLifecycleOwner) target);
                break;
            case 5: {
                ResizeManager rm = (ResizeManager) target;
                // Passes e to Objects.onNotNull together with a SystemVolumeConsumer built from
                // this manager with kind 2.
                Objects.onNotNull(rm.e, new SystemVolumeConsumer(rm, 2));
                break;
            }
            case 6:
                ((InitializationCallback) target).onInitialized();
                break;
            case 7:
                FullScreenAd.g((FullScreenAd) target);
                break;
            default: {
                // Run one backfill pass, then schedule the next one.
                RequestInfo.BackfillScheduler backfiller = (RequestInfo.BackfillScheduler) target;
                RequestInfo outer = backfiller.this$0;
                Object[] args = new Object[1];
                // The backfill runs inside one named persistence transaction. Its result is logged
                // as the count of documents written.
                args[0] = outer.persistence.runTransaction("Backfill Indexes", new DispatchSupplier(outer, 8));
                Logger.debug("IndexBackfiller", "Documents written: %s", args);
                // A new MultiRunnable of kind 8 on the same backfiller is queued after
                // backfillDelay, and its handle is kept in task. Each pass therefore schedules the
                // next, and the loop ends only when a queued pass is not run.
                backfiller.task = backfiller.queue.enqueueAfterDelay(TaskQueue.TimerId.INDEX_BACKFILL, RequestInfo.backfillDelay, new MultiRunnable(backfiller, 8));
                break;
            }
        }
    }
}
