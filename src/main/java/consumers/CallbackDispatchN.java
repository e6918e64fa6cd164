/*
 * Consumer with no captured value that delivers one notification to the accepted object according
 * to kind. Kind 0 restores orientation on an MRAID callback and kind 1 signals resumed to a VAST
 * player listener. Every other kind reports an ad violation to a rich media web view callback.
 */
package consumers;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;

public final class CallbackDispatchN implements Consumer {
    public final int kind;

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((MraidInteractor.Callback) obj).processRestoreOriginalOrientation();
                return;
            case 1:
                ((VastVideoPlayer.EventListener) obj).onResumed();
                return;
            default:
                ((RichMediaWebView.Callback) obj).onAdViolation("JS_CONFIRM_DIALOG", "");
                return;
        }
    }

    public CallbackDispatchN(int i) {
        this.kind = i;
    }
}
