/*
 * Maps a Consumer value to one of four actions by case index: setting an Advertiser.Builder id, a
 * static ViewableImpressionParser call with the target list and an Exception, an onAdImpression
 * call on the target BannerView.EventListener with the value BannerView, or a static
 * InterstitialAdActivity call with a Boolean. Index 3 and any unlisted index take the last branch.
 */
package app.callbacks2;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Advertiser;

public final class AdvertiserIdConsumer implements Consumer {
    public final Object target;
    public final int caseIndex;
    
    public AdvertiserIdConsumer(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }
    public final void accept(Object value) {
        switch (caseIndex) {
            case 0: {
                ((Advertiser.Builder)  target).setId((String)  value);
                return;
            }
            case 1: {
                 com.smaato.sdk.video.vast.parser.ViewableImpressionParser.e((java.util.List)  target, (java.lang.Exception)  value);
                return;
            }
            // Here the listener is fixed in the target and each call supplies the BannerView that
            // becomes onAdImpression's argument.
            case 2: {
                ((com.smaato.sdk.banner.widget.BannerView.EventListener)  target).onAdImpression((com.smaato.sdk.banner.widget.BannerView)  value);
                return;
            }
            default: {
                 com.smaato.sdk.interstitial.view.InterstitialAdActivity.e((com.smaato.sdk.interstitial.view.InterstitialAdActivity)  target, (java.lang.Boolean)  value);
                return;
            }
        }
    }
}
