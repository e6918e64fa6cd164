/*
 * Bundles four unrelated single-method callbacks into one class, so one instance can be passed to
 * whichever API needs it. Each method forwards its argument to a static helper elsewhere. Only
 * create reads kind, to choose between building the performance component and fetching a scheduled
 * executor. The other three methods ignore kind, and that immutable int is the only state the
 * class holds.
 */
package app.monitoring;

import app.components.ComponentCreator;
import app.components.ComponentLookup;
import app.transforms.Transformer;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.pubmatic.sdk.common.network.POBNetworkHandler;
import com.pubmatic.sdk.common.network.POBNetworkResult;
import com.pubmatic.sdk.crashanalytics.POBCrashReporter;

import io.bidmachine.media3.datasource.DataSpec;
import io.bidmachine.media3.datasource.cache.CacheKeyFactory;
import io.bidmachine.media3.exoplayer.source.MediaPeriod;
import io.bidmachine.media3.exoplayer.source.m_2;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Shared implementation of several single-method interfaces; {@code kind} selects
 * which component {@link #create} builds.
 */
public final class MediaServiceAdapter
        implements ComponentCreator, POBNetworkHandler.POBNetworkResultListener, CacheKeyFactory, Transformer {

    /**
     * Set once in the constructor and read only by create, where every value other than 0 falls to
     * the executor branch.
     */
    public final int kind;

    public MediaServiceAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object create(ComponentLookup componentContainer) {
        // Example: new MediaServiceAdapter(0).create(c) returns FirebasePerfRegistrar.a(c). Kind 1
        // or -5 returns ExecutorsRegistrar.b.get() cast to ScheduledExecutorService and never
        // touches the container.
        switch (kind) {
            case 0:
                return FirebasePerfRegistrar.a(componentContainer);
            default:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
        }
    }

    @Override
    public void onResult(POBNetworkResult pOBNetworkResult) {
        POBCrashReporter.b(pOBNetworkResult);
    }

    @Override
    public Object apply(Object input) {
        // The input must be a MediaPeriod; any other type throws ClassCastException before the
        // helper runs.
        return m_2.a((MediaPeriod) input);
    }

    @Override
    public String buildCacheKey(DataSpec dataSpec) {
        return CacheKeyFactory.a(dataSpec);
    }
}
