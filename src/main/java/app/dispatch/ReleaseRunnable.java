/*
 * Runs one of seven release or finish actions on a single target, chosen by kind. Kind 1 cancels
 * every entry in a PrefetchRegistry. Kinds 2 to 4 call one method on the target directly. Kinds 0,
 * 5 and every other value go through static helpers of the target's type.
 */
package app.dispatch;

import com.inmobi.media.w1_2;
import com.smaato.sdk.interstitial.model.csm.InterstitialCsmAdLoader;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor;

import io.bidmachine.media3.exoplayer.dash.DashMediaSource;

import java.util.AbstractMap;
import java.util.Collection;

import plugin.ResultHolder;

import prefetch.PrefetchEntry;
import prefetch.PrefetchRegistry;

public final class ReleaseRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ReleaseRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                w1_2.c((w1_2) target);
                break;
            case 1: {
                PrefetchRegistry map = (PrefetchRegistry) target;
                AbstractMap backing = map.entries;
                // A null entries map cancels nothing. Otherwise every value is cancelled in the
                // map's iteration order; the map itself is not emptied.
                if (backing != null) {
                    for (PrefetchEntry value : (Collection<PrefetchEntry>) backing.values()) {
                        value.cancel();
                    }
                }
                break;
            }
            case 2:
                ((ResultHolder) target).result.notImplemented();
                break;
            case 3:
                ((InterstitialCsmAdLoader) target).loadAd();
                break;
            case 4:
                ((RichMediaWebView) target).destroy();
                break;
            case 5:
                VungleThreadPoolExecutor.b((VungleThreadPoolExecutor) target);
                break;
            default:
                // Any kind other than 0 to 5, negatives included, ends up here and requires a
                // DashMediaSource target.
                DashMediaSource.a((DashMediaSource) target);
                break;
        }
    }
}
