/*
 * Consumer with no captured value and two actions. Kind 0 passes the accepted MRAID callback to a
 * static MraidInteractor helper. Every other kind, such as 1 or 2, hides the progress indicator of
 * an accepted VAST player view.
 */
package consumers;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

public final class CallbackDispatchS implements Consumer {
    public final int kind;

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                MraidInteractor.G((MraidInteractor.Callback) obj);
                return;
            default:
                ((VastVideoAdPlayerView) obj).showProgressIndicator(false);
                return;
        }
    }

    public CallbackDispatchS(int i) {
        this.kind = i;
    }
}
