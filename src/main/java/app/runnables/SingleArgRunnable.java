/*
 * Wraps one deferred action in a Runnable. kind picks the action, and target is cast to the type
 * that action expects, so a mismatched pair fails with ClassCastException when run. Kinds 0 to 6
 * each forward to a single call. Every other kind runs a garbage collection transaction on a local
 * store and then schedules a new instance of kind 7, so collection repeats after each delay.
 */
package app.runnables;

import app.dispatch.SurfaceRequest;

import app.callbacks2.CacheCollectionHandler;

import com.applovin.impl.a1_2;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.t1_2;
import com.vungle.ads.internal.VungleInitializer;

import io.bidmachine.media3.exoplayer.audio.DefaultAudioSink;
import io.bidmachine.rendering.ad.view.AdView;

import storage.GarbageCollector;
import storage.LocalStore;

import util.TaskQueue;

public final class SingleArgRunnable implements Runnable {

    public final int kind;
    public final Object target;

    /**
     * Parameters are in the order target then kind, the reverse of the field order.
     */
    public SingleArgRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((SurfaceRequest) target).cancel();
                break;
            case 1:
                AdView.l((AdView) target);
                break;
            case 2:
                a1_2.g((a1_2) target);
                break;
            case 3:
                MaxFullscreenAdImpl.i((MaxFullscreenAdImpl) target);
                break;
            case 4:
                t1_2.A((t1_2) target);
                break;
            case 5:
                VungleInitializer.b((VungleInitializer) target);
                break;
            case 6:
                DefaultAudioSink.c((DefaultAudioSink) target);
                break;
            default:
                // Runs a garbage collection pass, then schedules the next one
                GarbageCollector.GcScheduler cleaner = (GarbageCollector.GcScheduler) target;
                LocalStore parent = cleaner.store;
                CacheCollectionHandler runnable = new CacheCollectionHandler(parent, cleaner.outer);
                // The collection runs as one persistence transaction labelled "Collect garbage".
                GarbageCollector.CollectionResult task = (GarbageCollector.CollectionResult) parent.persistence.runTransaction("Collect garbage", runnable);
                // hasRun is set only after the transaction returns, so an exception there leaves
                // it false and skips the rescheduling below.
                cleaner.hasRun = true;
                long delay = GarbageCollector.COLLECTION_DELAY;
                TaskQueue.TimerId queue = TaskQueue.TimerId.GARBAGE_COLLECTION;
                SingleArgRunnable cont = new SingleArgRunnable(cleaner, 7);
                // Kind 7 lands in this default branch again. The returned handle replaces whatever
                // gcTask held before.
                cleaner.gcTask = cleaner.taskQueue.schedule(queue, delay, cont);
                break;
        }
    }
}
