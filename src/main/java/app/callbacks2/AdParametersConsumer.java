/*
 * Adapts one Consumer to two unrelated callbacks, chosen by the kind given at construction.
 */
package app.callbacks2;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.video.vast.model.AdParameters;

public final class AdParametersConsumer implements Consumer {

    public final int kind;
    public final Object target;

    public AdParametersConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        // With kind 0 the target is an ad-parameters builder and the value a Boolean XML-encoded
        // flag. Any other kind swaps roles: the received value is the listener, and the stored
        // target is the interstitial ad it reports as opened.
        switch (kind) {
            case 0:
                final AdParameters.Builder builder = (AdParameters.Builder) target;
                builder.setXmlEncoded((Boolean) value);
                return;
            default:
                final EventListener listener = (EventListener) value;
                listener.onAdOpened((InterstitialAd) target);
        }
    }

}
