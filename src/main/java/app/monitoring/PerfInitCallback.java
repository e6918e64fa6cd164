/*
 * Startup hook that forces the performance monitor singleton to be created. If creation fails with
 * IllegalStateException, it logs a warning instead of letting startup fail.
 */
package app.monitoring;

import app.lifecycle.AppStateTracker;
import app.perf.AndroidLogger;

/**
 * Initialization callback for Firebase related resources.
 */
public final class PerfInitCallback implements AppStateTracker.StartupCallback {
    public static final AndroidLogger logger = AndroidLogger.getInstance();

    @Override
    public final void initialize() {
        try {
            // Called only to build the instance; the returned monitor is discarded.
            PerformanceMonitor.getInstance();
        } catch (IllegalStateException e) {
            // Only IllegalStateException is caught here; any other exception propagates to the
            // caller.
            logger.warnFormat(
                    "FirebaseApp is not initialized. Firebase Performance will not be collecting any"
                            + " performance metrics until initialized. %s",
                    e);
        }
    }
}
