/*
 * Reacts to an image closing by decrementing proxy.b under proxy.a. When proxy.c is set and
 * proxy.b reaches zero, it closes the proxy, then forwards the closed image to the proxy's current
 * forwarder, if any.
 */
package app.core;

import imaging.ImageCloseForwarder;

public final class CloseListener
    implements androidx.camera.core.b.a_2 {

    public final androidx.camera.core.g_2 proxy;

    public CloseListener(androidx.camera.core.g_2 proxy) {
        this.proxy = proxy;
    }

    @Override
    public final void f(androidx.camera.core.b image) {
        androidx.camera.core.g_2 proxy = this.proxy;
        ImageCloseForwarder forwarder = null;
        synchronized (proxy.a) {
            proxy.b--;
            if (proxy.c && proxy.b == 0) {
                proxy.close();
            }
            ImageCloseForwarder current = proxy.f;
            if (current != null) {
                forwarder = current;
            }
        }
        // The forwarder is read under proxy.a but called after the lock is released, so its
        // callback never runs while that lock is held.
        if (forwarder != null) {
            forwarder.f(image);
        }
    }
}
