/*
 * A single Consumer type whose kind decides what happens to each accepted value and the stored
 * target. It can set a builder field, notify a rewarded ad listener, or forward to an MRAID helper
 * or interactor.
 */
package app.ads;

import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsMethods;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.model.AdSystem;
import com.smaato.sdk.video.vast.model.Wrapper;

public final class RewardedEventConsumer
        implements Consumer {
    /**
     * The target's type must match kind; a mismatch surfaces as ClassCastException only when
     * accept runs.
     */
    public final Object target;public final int kind;

    public RewardedEventConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        // The default label sits between cases but handles only kinds other than 0 to 3. Every
        // branch ends in break, so label order has no effect. Example: kind 7 sets blocked ad
        // categories on a Wrapper.Builder.
        switch (kind) {
            case 3:
                ((AdSystem.Builder) target).setVersion((String) obj);
                break;
            default:
                ((Wrapper.Builder) target).setBlockedAdCategories((String) obj);
                break;
            case 0:
                ((EventListener) target).onAdClosed((RewardedInterstitialAd) obj);
                break;
            case 1:
                // In this branch target is the String and the accepted value is the BiConsumer.
                MraidJsMethods.b((String) target, (BiConsumer) obj);
                break;
            case 2:
                ((MraidInteractor) target).handleUrlOpen((String) obj);
                break;
        }
    }
}
