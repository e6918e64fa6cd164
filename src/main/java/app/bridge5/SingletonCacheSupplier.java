/*
 * Returns the DefaultBandwidthMeter held in a static field, creating it on the first call. The new
 * meter takes its settings from a Builder for this supplier's Context. After that instance exists,
 * the Context given to later suppliers has no effect.
 */
package app.bridge5;

import android.content.Context;

import functional.Supplier;

import java.util.HashMap;

import playback.Clock;

import upstream.DefaultBandwidthMeter;

// Supplies the lazily created shared instance
public final class SingletonCacheSupplier implements Supplier {
    public final Context context;

    public SingletonCacheSupplier(Context context) {
        this.context = context;
    }

    @Override
    public final Object get() {
        Context context = this.context;
        com.google.common.collect.n_2 defaultEstimates = DefaultBandwidthMeter.defaultEstimates;
        DefaultBandwidthMeter instance;
        // Locking on the class makes the null check and the creation one atomic step, so
        // concurrent first calls construct only one meter.
        synchronized (DefaultBandwidthMeter.class) {
            if (DefaultBandwidthMeter.singletonInstance == null) {
                DefaultBandwidthMeter.Builder builder = new DefaultBandwidthMeter.Builder(context);
                HashMap estimates = builder.estimates;
                Clock clock = builder.clock;
                boolean resetOnNetworkChange = builder.resetOnNetworkChange;
                Context builderContext = builder.context;
                int windowWeight = builder.windowWeight;
                DefaultBandwidthMeter.singletonInstance =
                        new DefaultBandwidthMeter(builderContext, estimates, windowWeight, clock, resetOnNetworkChange);
            }
            instance = DefaultBandwidthMeter.singletonInstance;
        }
        return instance;
    }
}
