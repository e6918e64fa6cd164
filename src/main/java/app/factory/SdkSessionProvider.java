/*
 * Provides the PerfSession singleton, checked with Checks.checkNotNull, and offers a static
 * equality helper that accepts nulls.
 */
package app.factory;

import app.common.Checks;
import app.perf.PerfSession;

import java.util.Objects;

import javax.inject.Provider;

public final class SdkSessionProvider implements Provider<PerfSession> {

    @Override
    public PerfSession get() {
        PerfSession instance = PerfSession.getInstance();
        Checks.checkNotNull(instance);
        return instance;
    }

    /**
     * Two nulls compare equal, and a null never equals a non-null.
     */
    public static boolean equal(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
