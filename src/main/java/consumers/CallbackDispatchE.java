/*
 * Consumer with no captured value: kind picks which no-argument notification goes to the accepted
 * listener. Kinds 0 and 1 have cases, and every other kind, such as 2 or 5, takes the default
 * branch. The cast fails with ClassCastException if the object does not match the kind.
 */
package consumers;

import com.smaato.sdk.core.browser.BrowserModel;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;

public final class CallbackDispatchE implements Consumer {
    public final int kind;

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((MraidInteractor.Callback) obj).processVisibilityParamsCheck();
                return;
            case 1:
                ((VastVideoPlayer.EventListener) obj).onUnmute();
                return;
            default:
                ((BrowserModel.Callback) obj).onRenderProcessGone();
                return;
        }
    }

    public CallbackDispatchE(int i) {
        this.kind = i;
    }
}
