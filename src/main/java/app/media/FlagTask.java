/*
 * Runnable that, by its kind, either sets a flag on a period object or forwards the target to one
 * call.
 */
package app.media;

import com.amazon.device.ads.DtbOmSdkSessionManager;
import com.inmobi.media.H6_2;
import com.inmobi.media.w5_2;

public final class FlagTask implements Runnable {
    public final Object target;
    public final int kind;
    public FlagTask(Object t, int k) { target = t; kind = k; }
    @Override
    public final void run() {
        switch (kind) {
            // Only sets G to true; ResultTask case 0 reads G when it decides whether a duration
            // counts as unset.
            case 0: ((com.google.android.exoplayer2.source.k_2) target).G = true; break;
            case 1: DtbOmSdkSessionManager.g((DtbOmSdkSessionManager) target); break;
            case 2: ((session.SessionLifecycle) target).controller.refresh(); break;
            case 3: H6_2.a((H6_2) target); break;
            default: w5_2.d((w5_2) target); break;
        }
    }
}
