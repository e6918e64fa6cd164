/*
 * Defines a retry decision: evaluate maps a state object to a Result that carries a delay in
 * milliseconds, whether to retry, and whether to finish without failure. Shared Result constants
 * cover no retry, a retry after 500 ms, and completing without failure.
 */
package app.core;

import androidx.annotation.RestrictTo;
import androidx.camera.core.impl.g_2;
import androidx.camera.core.impl.h_2;

@RetryPolicyMarker
public interface RetryPolicy {
    Result evaluate(g_2 state);

    /**
     * Implementations that do not override this report a zero delay.
     */
    default long getDelayMillis() {
        return 0;
    }

    @RetryPolicyMarker
    final class Result {
        public static final Result NO_RETRY = new Result(0L, false, false);
        /**
         * This asks for a retry after 500 ms and does not complete the task.
         */
        public static final Result RETRY_DELAYED = new Result(500L, true, false);

        // Built during class initialization but not kept.
        static {
            new Result(100L, true, false);
        }

        @RestrictTo({RestrictTo.Scope.LIBRARY})
        public static final Result COMPLETE_WITHOUT_FAILURE = new Result(0L, false, true);
        public final long delayMillis;
        public final boolean shouldRetry;
        public final boolean completeWithoutFailure;

        public Result(long delayMillis, boolean shouldRetry, boolean completeWithoutFailure) {
            this.shouldRetry = shouldRetry;
            this.delayMillis = delayMillis;
            // Only results with completeWithoutFailure set are checked, so shouldRetry and
            // completeWithoutFailure are never both true on a built Result.
            if (completeWithoutFailure) {
                util.Checks.checkArgument(!shouldRetry, "shouldRetry must be false when completeWithoutFailure is set to true");
            }
            this.completeWithoutFailure = completeWithoutFailure;
        }
    }

    h_2.b DEFAULT_CONFIG = new h_2.b(6000);

    // Runs while the interface is initialized.
    boolean initialized = initialize();

    static boolean initialize() {
        new h_2(6000L);
        return true;
    }
}
