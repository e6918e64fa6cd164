/*
 * Wraps an image so that close reaches the wrapped image at most once.
 */
package app.core;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CloseOnceProxy
    extends androidx.camera.core.b {

    public final AtomicBoolean closed;

    @Override
    public final void close() {
        // getAndSet makes the check and the mark one atomic step, so among concurrent or repeated
        // close calls only the first passes through.
        if (!this.closed.getAndSet(true)) {
            super.close();
        }
    }

    public CloseOnceProxy(androidx.camera.core.e_2 image) {
        super(image);
        AtomicBoolean atomicBoolean = new AtomicBoolean();
        atomicBoolean.set(false);
        this.closed = atomicBoolean;
    }
}
