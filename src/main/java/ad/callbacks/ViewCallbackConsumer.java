/*
 * Calls one of four methods on the accepted object, chosen by a kind code and with no stored
 * target. Kind 0 runs an MRAID visibility check, kind 1 calls onContentLoaded on a VAST presenter,
 * kind 2 goes to InterstitialAdBaseDelegate.f, and any other code calls onRenderProcessGone on a
 * web view callback.
 */
package ad.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

public final class ViewCallbackConsumer
        implements Consumer {
    public final int kind;

    public ViewCallbackConsumer(int n) {
        this.kind = n;
    }

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            default: {
                ((RichMediaWebView.Callback) object).onRenderProcessGone();
                return;
            }
            case 0: {
                ((MraidInteractor.Callback) object).processVisibilityParamsCheck();
                return;
            }
            case 1: {
                ((VastElementPresenter) object).onContentLoaded();
                return;
            }
            case 2: 
        }
        InterstitialAdBaseDelegate.f((Consumer) object);
    }
}
