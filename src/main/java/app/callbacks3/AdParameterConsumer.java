/*
 * Routes the accepted value by kind to one of five actions. It sets an AdParameters builder's
 * XML-encoded flag, an InLine builder's title or a ViewableImpression builder's id. Otherwise it
 * forwards the target String or Long, with the value, to VastElementView or
 * InterstitialAdActivity.
 */
package app.callbacks3;

import android.widget.TextView;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.smaato.sdk.video.vast.model.AdParameters;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.model.ViewableImpression;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

public final class AdParameterConsumer implements Consumer {
    // Selects which callback accept() runs.
    public final int kind;
    public final Object target;

    public AdParameterConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            // This is the only branch that takes a Boolean; every other setter takes a String.
            case 0:
                ((AdParameters.Builder) target).setXmlEncoded((Boolean) obj);
                return;
            case 1:
                ((InLine.Builder) target).setAdTitle((String) obj);
                return;
            case 2:
                ((ViewableImpression.Builder) target).setId((String) obj);
                return;
            case 3:
                VastElementView.f((String) target, (VastElementPresenter) obj);
                return;
            // Any kind above 3 ends here, treating target as a Long and the value as a TextView.
            default:
                InterstitialAdActivity.b((Long) target, (TextView) obj);
                return;
        }
    }
}
