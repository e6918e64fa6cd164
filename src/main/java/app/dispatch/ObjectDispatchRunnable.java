/*
 * Wraps a single captured target and a selector in a Runnable; run() casts the target to the type
 * the chosen branch needs and makes one call or state change on it. Unlike the two-argument
 * dispatchers, the constructor takes the target before the kind.
 */
package app.dispatch;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.smaato.sdk.core.appbgdetection.AppBackgroundAwareHandler;
import com.vungle.ads.internal.load.a_2;

import local.IndexStore;
import store.StoreClient;
import tasks.PendingJob;

/**
 * Runs one of several callbacks, selected by {@code kind}, on a single captured
 * target that is cast back to its real type at run() time.
 */
public final class ObjectDispatchRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public ObjectDispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                com.inmobi.media.d1_2.b((String) target);
                return;
            case 1: {
                PendingJob job = (PendingJob) target;
                // ready is set before dispatch(), so the job already counts as ready while it
                // dispatches.
                job.ready = true;
                job.dispatch();
                return;
            }
            case 2:
                AppLovinNativeAdImpl.w((AppLovinNativeAdImpl) target);
                return;
            case 3:
                AppBackgroundAwareHandler.c((AppBackgroundAwareHandler) target);
                return;
            default:
                StoreClient indexManager = (StoreClient) target;
                IndexStore indexEntryLru = indexManager.indexStore;
                // Runs an a_2 built from the index store and the selector 3 inside one persistence
                // transaction labelled Delete All Indexes.
                indexEntryLru.persistence.runTransaction("Delete All Indexes", new a_2(
                        indexEntryLru, 3));
        }
    }
}
