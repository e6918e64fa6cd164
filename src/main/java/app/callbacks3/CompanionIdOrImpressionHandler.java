/*
 * Mode 0 sets the accepted string as a companion builder's id; any other mode reports the accepted
 * interstitial's impression to the stored listener.
 */
package app.callbacks3;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.video.vast.model.Companion;

public final class CompanionIdOrImpressionHandler implements Consumer {
    public final int mode;
    public final Object target;

    public CompanionIdOrImpressionHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        // Target must be a Companion.Builder for mode 0 and an EventListener otherwise, or the
        // cast throws ClassCastException.
        switch (this.mode) {
            case 0:
                ((Companion.Builder) this.target).setId((String) obj);
                return;
            default:
                ((EventListener) this.target).onAdImpression((InterstitialAd) obj);
                return;
        }
    }
}
