/*
 * Consumer with four actions chosen by kind. Kind 0 calls onVideoCompleted on a b.a_2. Kind 1
 * destroys an AdContentView. Kind 2 passes a Consumer to InterstitialAdBaseDelegate.f. Any other
 * value calls onWebViewLoaded on a RichMediaWebView.Callback. The argument's runtime type must fit
 * the kind, or the cast throws ClassCastException.
 */
package elretec.callbacks;

import com.smaato.sdk.core.ui.AdContentView;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;

public final class WebViewEventConsumer implements Consumer {
    // selects which action this instance performs
    public final int kind;

    public WebViewEventConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((com.smaato.sdk.video.vast.vastplayer.b.a_2) obj).onVideoCompleted();
                return;
            case 1:
                ((AdContentView) obj).destroy();
                return;
            case 2:
                InterstitialAdBaseDelegate.f((Consumer) obj);
                return;
            default:
                ((RichMediaWebView.Callback) obj).onWebViewLoaded();
                return;
        }
    }
}
