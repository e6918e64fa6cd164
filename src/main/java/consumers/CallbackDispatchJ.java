/*
 * Consumer with no captured value that sends one no-argument notification to the accepted object,
 * chosen by kind. The choices are hide for an MRAID callback, ad click for a VAST player listener,
 * or web view loaded for any other kind. A mismatch between kind and the object's type fails with
 * ClassCastException.
 */
package consumers;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;

public final class CallbackDispatchJ implements Consumer {
    public final int kind;

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((MraidInteractor.Callback) obj).processHide();
                return;
            case 1:
                ((VastVideoPlayer.EventListener) obj).onAdClick();
                return;
            default:
                ((RichMediaWebView.Callback) obj).onWebViewLoaded();
                return;
        }
    }

    public CallbackDispatchJ(int i) {
        this.kind = i;
    }
}
