/*
 * A Kotlin one-argument callback that closes its wrapped resource whenever invoked, letting any
 * failure from close escape.
 */
package app.services;

import app.resource.CloseableResource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResourceCloser implements Function1 {

    public final CloseableResource resource;

    public ResourceCloser(CloseableResource resource) {
        this.resource = resource;
    }

    @Override
    public final Object invoke(Object value) {
        try {
            // The argument must be a Throwable or null; otherwise the cast throws
            // ClassCastException before close runs.
            Throwable e = (Throwable) value;
            resource.close();
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from close() without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable, checked or not, propagates
        // unchanged.
        throw (T) thrown;
    }
}
