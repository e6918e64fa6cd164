/*
 * A single Consumer type whose kind selects one of four actions. It can act on a browser activity,
 * pass a Boolean to a Consumer for the banner view model, hand a content view to the MRAID
 * presenter, or report TTL expiry to a rewarded listener.
 */
package app.ads;

import com.smaato.sdk.banner.viewmodel.BannerViewModel;
import com.smaato.sdk.core.browser.SmaatoSdkBrowserActivity;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;

public final class AdTtlConsumer
        implements Consumer {
    /**
     * The target's type must match kind; a mismatch surfaces as ClassCastException only when
     * accept runs.
     */
    public final Object target;public final int kind;

    public AdTtlConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        // Default handles kinds outside 0 to 2: target is the browser activity and the accepted
        // value must be an a_2 from the browser package.
        switch (kind) {
            default:
                SmaatoSdkBrowserActivity.h((SmaatoSdkBrowserActivity) target, (com.smaato.sdk.core.browser.a_2) obj);
                break;
            case 2:
                // In this branch target is the Boolean and the accepted value is the Consumer it
                // is given to.
                BannerViewModel.o((Boolean) target, (Consumer) obj);
                break;
            case 1:
                MraidPresenterImpl.i((MraidPresenterImpl) target, (RichMediaAdContentView) obj);
                break;
            case 0:
                ((EventListener) target).onAdTTLExpired((RewardedInterstitialAd) obj);
                break;
        }
    }
}
