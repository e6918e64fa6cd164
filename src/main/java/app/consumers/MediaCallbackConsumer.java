/*
 * Selects by kind which static helper receives the accepted object. Kind 0 passes it as an
 * interactor callback to MraidInteractor.d, and kind 1 passes it as an ad player view to
 * VastVideoPlayerPresenter.d. Any other kind passes it uncast to FunctionUtils.b, so only the
 * first two branches can fail a cast here.
 */
package app.consumers;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.util.fi.FunctionUtils;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

public final class MediaCallbackConsumer implements Consumer {
    public final int kind;

    public MediaCallbackConsumer(int i2) {
        this.kind = i2;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                MraidInteractor.d((MraidInteractor.Callback) obj);
                return;
            case 1:
                VastVideoPlayerPresenter.d((VastVideoAdPlayerView) obj);
                return;
            default:
                FunctionUtils.b(obj);
                return;
        }
    }
}
