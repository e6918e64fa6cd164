/*
 * Consumer with three actions chosen by kind. Kind 0 casts the object to b.a_2 and calls
 * onVideoPaused. Kind 1 passes it as a Consumer to InterstitialAdBaseDelegate.g. Any other kind
 * casts it to RichMediaWebView.Callback and calls onRenderProcessGone. The object's runtime type
 * must fit the kind.
 */
package elretec.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;

public final class PlayerEventConsumer implements Consumer {
    // selects which action this instance performs
    public final int kind;

    public PlayerEventConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((com.smaato.sdk.video.vast.vastplayer.b.a_2) obj).onVideoPaused();
                return;
            case 1:
                InterstitialAdBaseDelegate.g((Consumer) obj);
                return;
            default:
                ((RichMediaWebView.Callback) obj).onRenderProcessGone();
                return;
        }
    }
}
