/*
 * Sends one Consumer value to one of four actions chosen by kind. It reports a click on the stored
 * InterstitialAd to the EventListener passed in, restores the original orientation through the
 * outer presenter's orientation manager, or sets an icon height or a VAST tree version on a
 * builder.
 */
package app.consumers;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl$a;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.VastTree;

public final class HeightConsumer implements Consumer
{
    // selects which of the merged consumer bodies runs
    public final int kind;
    public final Object target;
    
    public HeightConsumer(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final void accept(Object o) {
        switch (kind) {
            // Here the roles swap: the accepted value is the listener and the target is the ad.
            default:
                ((EventListener) o).onAdClicked((InterstitialAd) target);
                break;
            case 0:
                final RichMediaAdContentView richMediaAdContentView = (RichMediaAdContentView) o;
                ((MraidPresenterImpl$a) target).this$0.orientationManager.restoreOriginalOrientation(richMediaAdContentView.getContext());
                break;
            case 1:
                ((Icon.Builder) target).setHeight((Float) o);
                break;
            case 2:
                ((VastTree.Builder) target).setVersion((String) o);
        }
    }
}
