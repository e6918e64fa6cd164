/*
 * Defers one of eight operations on a single captured target behind a Runnable, catching every
 * throwable and rethrowing it through sneakyThrow. Runnable.run() cannot declare checked
 * exceptions. The helper lets a checked exception thrown by a branch leave run() as itself,
 * without a wrapper.
 */
package app.dispatch;

import androidx.media3.exoplayer.rtsp.f_2;

import com.applovin.impl.z0_2;
import com.inmobi.media.tc;

import app.pipeline.SurfaceSource;

import io.bidmachine.rendering.ad.fullscreen.FullScreenAd;

import java.util.Set;

import net.pubnative.lite.sdk.network.PNHttpClient;
import net.pubnative.lite.sdk.network.PendingRequest;

import tracking.Entry;
import tracking.Registry;
import tracking.Session;

/**
 * Runs one of several callbacks, selected by {@code kind}, on a single captured
 * target that is cast back to its real type at run() time. Any throwable,
 * checked or not, is passed on unchanged.
 */
public final class SafeDispatchRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public SafeDispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        try {
            switch (kind) {
                case 0:
                    tc.c((tc) target);
                    return;
                case 1:
                    f_2.c((f_2) target);
                    return;
                case 2:
                    ((SurfaceSource) target).close();
                    return;
                case 3: {
                    Session session = (Session) target;
                    // The session is deactivated before any of its keys are released.
                    session.deactivate();
                    Registry ajDispatcher = session.registry;
                    // A null selection makes the loop walk every key in the registry.
                    Set activeConnectionTokens = session.selectedKeys;
                    // The registry lock is held for the whole loop, so each key's containsKey
                    // check and release happen under that one lock.
                    synchronized (ajDispatcher.lock) {
                        // Without a selection, every registered key is released.
                        for (Object item : activeConnectionTokens == null
                                ? ajDispatcher.entries.keySet() : activeConnectionTokens) {
                            Registry.Key token = (Registry.Key) item;
                            // Selected keys that are not registered are skipped. With the
                            // selection {A, B} and only A registered, for example, only A's entry
                            // is released.
                            if (ajDispatcher.entries.containsKey(token)) {
                                ajDispatcher.release((Entry) ajDispatcher.entries.get(token));
                            }
                        }
                    }
                    return;
                }
                case 4:
                    com.applovin.impl.sdk.d_2.d((com.applovin.impl.sdk.d_2) target);
                    return;
                case 5:
                    z0_2.i((z0_2) target);
                    return;
                case 6:
                    FullScreenAd.q((FullScreenAd) target);
                    return;
                default:
                    PNHttpClient.a((PendingRequest) target);
                    return;
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; the throw keyword only tells the compiler that
            // run() ends here.
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows {@code thrown} without wrapping it, even if it is a checked exception. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at run time, so the cast is never checked, no ClassCastException can occur
        // and the original throwable propagates as it is.
        throw (T) thrown;
    }
}
