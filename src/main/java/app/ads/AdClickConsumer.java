/*
 * A single Consumer type whose kind selects one of four actions. It can set up an interstitial
 * button, submit an ad request to a banner view model, give a String to an MRAID callback, or
 * report a click to a rewarded listener.
 */
package app.ads;

import android.widget.ImageButton;

import com.smaato.sdk.banner.viewmodel.BannerViewModel;
import com.smaato.sdk.core.mvvm.model.AdRequest;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;

public final class AdClickConsumer
        implements Consumer {
    /**
     * The target's type must match kind; a mismatch surfaces as ClassCastException only when
     * accept runs.
     */
    public final Object target;public final int kind;

    public AdClickConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        // Default handles kinds outside 0 to 2: target is the interstitial delegate and the
        // accepted value is an ImageButton.
        switch (kind) {
            default:
                InterstitialAdBaseDelegate.m((InterstitialAdBaseDelegate) target, (ImageButton) obj);
                break;
            case 2:
                BannerViewModel.m((BannerViewModel) target, (AdRequest) obj);
                break;
            case 1:
                // In this branch target is the String and the accepted value is the interactor
                // callback that receives it.
                MraidInteractor.p((String) target, (MraidInteractor.Callback) obj);
                break;
            case 0:
                ((EventListener) target).onAdClicked((RewardedInterstitialAd) obj);
                break;
        }
    }
}
