/*
 * Runnable that passes a single stored target to one of three static calls chosen by kind, casting
 * it when it runs. Its constructor takes the target before the kind, the reverse order of the
 * other runners.
 */
package app.runners;

import com.inmobi.media.L7_2;

import io.bidmachine.rendering.ad.view.AdView;

import java.lang.ref.WeakReference;

import net.pubnative.lite.sdk.network.PNHttpClient;
import net.pubnative.lite.sdk.network.PendingRequest;

public final class ViewRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ViewRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AdView.m((AdView) this.target);
                break;
            case 1:
                PNHttpClient.a((PendingRequest) this.target);
                break;
            // Every kind other than 0 and 1 lands here, so the target must then be a
            // WeakReference.
            default:
                L7_2.b((WeakReference) this.target);
                break;
        }
    }
}
