/*
 * Applies one of three actions to the accepted object, chosen by a kind code. No target is stored,
 * so the argument itself is the receiver or the sole parameter.
 */
package ad.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

public final class HideOrRenderConsumer
        implements Consumer {
    public final int kind;

    public HideOrRenderConsumer(int n) {
        this.kind = n;
    }

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            default: {
                InterstitialAdBaseDelegate.i((Consumer) object);
                return;
            }
            case 0: {
                ((MraidInteractor.Callback) object).processHide();
                return;
            }
            // Kind 1 leaves the switch and calls onRenderProcessGone on the argument.
            case 1: 
        }
        ((VastElementPresenter) object).onRenderProcessGone();
    }
}
