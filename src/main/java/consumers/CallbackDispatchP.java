/*
 * Consumer with no captured value that acts on the accepted object according to kind. Kinds 0 and
 * 1 pass it to static helpers of MraidInteractor and VastVideoPlayerPresenter. Any other kind
 * clears the f field of an accepted a_2.
 */
package consumers;

import com.smaato.sdk.core.browser.a_2;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

public final class CallbackDispatchP implements Consumer {
    public final int kind;

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                MraidInteractor.o((MraidInteractor.Callback) obj);
                return;
            case 1:
                VastVideoPlayerPresenter.a((VastVideoAdPlayerView) obj);
                return;
            default:
                ((a_2) obj).f = null;
                return;
        }
    }

    public CallbackDispatchP(int i) {
        this.kind = i;
    }
}
