/*
 * Adapts three callbacks to one Consumer. Kind 0 hands the target and the consumed EventListener
 * to RewardedAdEventListenerNotifications.h. Kind 1 sets the consumed Float as the height on a
 * MediaFile.Builder. Any other kind reports a companion impression for the consumed InterstitialAd
 * to the target listener.
 */
package app.callback;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.video.vast.model.MediaFile;

// One consumer class shared by several callbacks; kind selects which one runs.
public final class AdEventConsumer implements Consumer {
    /**
     * Must agree with the runtime type of target, or accept throws ClassCastException on the cast.
     */
    public final int kind;
    public final Object target;

    public AdEventConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                RewardedAdEventListenerNotifications.h((RewardedAdEventListenerNotifications) target, (EventListener) value);
                return;
            case 1:
                ((MediaFile.Builder) target).setHeight((Float) value);
                return;
            default:
                ((com.smaato.sdk.interstitial.EventListener) target).onCompanionAdImpressed((InterstitialAd) value);
                return;
        }
    }
}
