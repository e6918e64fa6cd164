/*
 * Routes one Consumer callback by mode: mode 0 sets the value as a companion builder's API
 * framework and mode 1 sets a media file builder's delivery. Any other mode reports TTL expiry of
 * the given interstitial to the stored listener.
 */
package app.callbacks3;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.Delivery;
import com.smaato.sdk.video.vast.model.MediaFile;

public final class CompanionApiOrDeliveryHandler implements Consumer {
    public final int mode;
    public final Object target;

    public CompanionApiOrDeliveryHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        // The stored target must match the cast for the chosen mode, otherwise ClassCastException
        // is thrown.
        switch (this.mode) {
            case 0:
                ((Companion.Builder) this.target).setApiFramework((String) obj);
                return;
            case 1:
                ((MediaFile.Builder) this.target).setDelivery((Delivery) obj);
                return;
            default:
                ((EventListener) this.target).onAdTTLExpired((InterstitialAd) obj);
                return;
        }
    }
}
