package app.wrappers2;

import com.ogury.ad.internal.m4_2;

/**
 * Defers m4_2.a until run; every run calls it again.
 */
public final class DeferredCleanup implements Runnable {
    @Override
    public final void run() {
        m4_2.a();
    }
}
