/*
 * Runs one of nine actions on a single target, chosen by kind. Kind 2 calls v() directly on an
 * SsMediaSource. Every other kind passes the target to a static method.
 */
package app.dispatch;

import android.content.Context;

import androidx.media3.exoplayer.smoothstreaming.SsMediaSource;

import com.applovin.impl.adview.a_2;
import com.applovin.impl.sdk.k_2;
import com.inmobi.media.Ac_2;
import com.inmobi.media.a4_2;
import com.vungle.ads.AnalyticsClient;
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor;

import io.bidmachine.ads.networks.gam_dynamic.InternalAd;
import io.bidmachine.rendering.ad.fullscreen.FullScreenAd;
import io.bidmachine.rendering.ad.view.AdView;

public final class GenericRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public GenericRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                // This case expects a Context target, not an Ac_2 instance.
                Ac_2.b((Context) target);
                break;
            case 1:
                a4_2.a((a4_2) target);
                break;
            case 2:
                ((SsMediaSource) target).v();
                break;
            case 3:
                a_2.q((a_2) target);
                break;
            case 4:
                k_2.j((k_2) target);
                break;
            case 5:
                // AnalyticsClient.a receives a VungleThreadPoolExecutor, so the target for this
                // kind must be that executor.
                AnalyticsClient.a((VungleThreadPoolExecutor) target);
                break;
            case 6:
                InternalAd.a((InternalAd) target);
                break;
            case 7:
                FullScreenAd.r((FullScreenAd) target);
                break;
            default:
                // Kinds above 7 and negative kinds both end up here and require an AdView target.
                AdView.r((AdView) target);
                break;
        }
    }
}
