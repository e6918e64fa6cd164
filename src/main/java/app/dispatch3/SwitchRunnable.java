/*
 * Packs several unrelated deferred actions into one Runnable class, so each action and its target
 * can be queued anywhere a Runnable is accepted. kind decides which type run() casts target to and
 * which call it makes. Only the value of kind matters, not the order of the cases, and any value
 * outside 0 to 6 lands in the DashMediaSource branch.
 */
package app.dispatch3;

import androidx.media3.exoplayer.dash.DashMediaSource;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.t5_2;
import com.smaato.sdk.core.appbgdetection.AppBackgroundAwareHandler;
import com.unity3d.services.banners.BannerView;

import tasks.PendingAction;

public final class SwitchRunnable implements Runnable {

    /**
     * Possible implementations:
     * 0 - com.chartboost.sdk.impl.c_2
     * 1 - PendingAction
     * 2 - AppBackgroundAwareHandler
     * 3 - AppLovinFullscreenActivity
     * 4 - MaxFullscreenAdImpl
     * 5 - t5_2
     * 6 - BannerView
     * other - DashMediaSource
     **/
    public final int kind;

    public final Object target;

    public SwitchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                com.chartboost.sdk.impl.c_2.a((com.chartboost.sdk.impl.c_2) target);
                break;
            }
            case 1: {
                PendingAction holder = (PendingAction) target;
                // Skips perform when the holder is already marked finished, so a run that reaches
                // it after that point does nothing.
                if (!holder.finished) {
                    holder.perform();
                }
                break;
            }
            case 3: {
                AppLovinFullscreenActivity.a((AppLovinFullscreenActivity) target);
                break;
            }
            case 4: {
                MaxFullscreenAdImpl.i((MaxFullscreenAdImpl) target);
                break;
            }
            case 5: {
                t5_2.e((t5_2) target);
                break;
            }
            case 2: {
                AppBackgroundAwareHandler.c((AppBackgroundAwareHandler) target);
                break;
            }
            case 6: {
                BannerView.a((BannerView) target);
                break;
            }
            // Every unlisted kind calls y with false on a DashMediaSource target.
            default: {
                ((DashMediaSource) target).y(false);
                break;
            }
        }
    }
}
