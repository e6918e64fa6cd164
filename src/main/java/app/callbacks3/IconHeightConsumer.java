/*
 * Routes an accepted value by kind. Kind 0 sets an icon builder's height from a Float. Every other
 * kind treats the input as an interstitial event listener and tells it that the captured ad's TTL
 * has expired.
 */
package app.callbacks3;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.video.vast.model.Icon;

public final class IconHeightConsumer implements Consumer {

    public final int kind;
    public final Object target;

    public IconHeightConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                ((Icon.Builder) target).setHeight((Float) obj);
                return;
            default:
                InterstitialAd ad = (InterstitialAd) target;
                ((EventListener) obj).onAdTTLExpired(ad);
                return;
        }
    }
}
