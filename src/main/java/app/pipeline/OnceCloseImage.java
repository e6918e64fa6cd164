/*
 * getAndSet lets exactly one close call win atomically, so repeated or concurrent calls after the
 * first return without reaching the delegate.
 */
package app.pipeline;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * do not close more than once image
 */
public final class OnceCloseImage extends androidx.camera.core.b {

    public final AtomicBoolean closed = new AtomicBoolean(false);

    public OnceCloseImage(androidx.camera.core.e_2 delegate) {
        super(delegate);
    }

    @Override
    public void close() {
        if (!closed.getAndSet(true)) {
            super.close();
        }
    }
}
