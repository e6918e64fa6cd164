/*
 * Dispatches accept on the kind fixed at construction, and each branch casts the argument to a
 * different type. Kind 0 hands a VastVideoAdPlayerView to VastVideoPlayerPresenter.d, and kind 1
 * hands a Consumer to InterstitialAdBaseDelegate.e.
 */
package app.elretec;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

public final class ViewConsumer implements Consumer {
    public final int kind;

    public ViewConsumer(int i) {
        this.kind = i;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                VastVideoPlayerPresenter.d((VastVideoAdPlayerView) obj);
                break;
            case 1:
                InterstitialAdBaseDelegate.e((Consumer) obj);
                break;
            // Every kind other than 0 and 1 lands here and passes an empty second argument. An
            // argument of the wrong type in any branch throws ClassCastException.
            default:
                ((RichMediaWebView.Callback) obj).onAdViolation("JS_ON_BEFORE_UNLOAD_DIALOG", "");
                break;
        }
    }
}
