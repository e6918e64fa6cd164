/*
 * Sets a companion's expanded height from a consumed Float when kind is 0; otherwise it reports a
 * companion click for the consumed interstitial to a stored event listener.
 */
package app.callbacks3;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.video.vast.model.Companion;

public final class ExpandedHeightSetter implements Consumer {

    public final int kind;

    public final Object target;

    public ExpandedHeightSetter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            case 0:
                ((Companion.Builder) target).setExpandedHeight((Float) obj);
                return;
            // Any nonzero kind, negatives included, takes this branch.
            default:
                ((EventListener) target).onCompanionAdClicked((InterstitialAd) obj);
                return;
        }
    }
}
