/*
 * Consumer with no captured value whose kind picks the action on the accepted object. Kind 0 calls
 * a static MraidInteractor helper and kind 1 hides a VAST player view's progress indicator. Any
 * other kind starts sync on the cookie manager reached through an accepted a_2.
 */
package consumers;

import com.smaato.sdk.core.browser.a_2;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

public final class CallbackDispatchR implements Consumer {
    public final int kind;

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                MraidInteractor.d((MraidInteractor.Callback) obj);
                return;
            case 1:
                ((VastVideoAdPlayerView) obj).showProgressIndicator(false);
                return;
            default:
                ((a_2) obj).b.d.startSync();
                return;
        }
    }

    public CallbackDispatchR(int i) {
        this.kind = i;
    }
}
