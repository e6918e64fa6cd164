/*
 * When the lifecycle reports ready, fetches the PerformanceMonitor singleton; an
 * IllegalStateException from that call is logged as a warning instead of being thrown.
 */
package app.performance;

import lifecycle.LifecycleMonitor;

import perf.logging.FirebasePerfLogger;

public final class FirebaseInitCallback implements LifecycleMonitor.Callback {
    public static final FirebasePerfLogger LOGGER = FirebasePerfLogger.getInstance();

    @Override
    public final void onReady() {
        try {
            PerformanceMonitor.getInstance();
        } catch (IllegalStateException ise) {
            LOGGER.warnFormatted("FirebaseApp is not initialized. Firebase Performance will not be collecting any performance metrics until initialized. %s", ise);
        }
    }
}
