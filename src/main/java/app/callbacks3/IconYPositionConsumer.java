/*
 * Dispatches an accepted value by kind over four cases. Kind 0 sets an icon builder's y position.
 * Kind 1 pairs an exception with the captured list in VerificationParser.a. Kind 2 hands an
 * observer to ViewLifecycle.a. Any other kind sends a click notice to the given listener for the
 * captured interstitial ad.
 */
package app.callbacks3;

import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.lifecycle.ViewLifecycle;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.parser.VerificationParser;

import java.util.List;

public final class IconYPositionConsumer implements Consumer {

    public final int kind;
    public final Object target;

    public IconYPositionConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                ((Icon.Builder) target).setYPosition((String) obj);
                return;
            case 1:
                VerificationParser.a((List) target, (Exception) obj);
                return;
            case 2:
                ViewLifecycle.a((ViewLifecycle) target, (Lifecycle.Observer) obj);
                return;
            // Any kind above 2, and any negative kind, ends up here, where the input is the
            // listener and the captured ad is the payload.
            default:
                InterstitialAd ad = (InterstitialAd) target;
                ((EventListener) obj).onAdClicked(ad);
                return;
        }
    }
}
