/*
 * Consumer whose kind picks the action. Kind 0 sets an icon builder's vertical position from a
 * String, kind 1 passes the stored list and a received Exception to a VAST tree parser helper, and
 * any other kind tells the received listener that the stored interstitial ad has closed.
 */
package app.callbacks2;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.parser.VastTreeParser;

import java.util.ArrayList;

public final class IconYPositionConsumer implements Consumer {

    public final int kind;
    public final Object target;

    public IconYPositionConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0:
                final Icon.Builder builder = (Icon.Builder) target;
                builder.setYPosition((String) value);
                return;
            case 1:
                VastTreeParser.c((ArrayList) target, (Exception) value);
                return;
            default:
                final EventListener listener = (EventListener) value;
                listener.onAdClosed((InterstitialAd) target);
        }
    }

}
