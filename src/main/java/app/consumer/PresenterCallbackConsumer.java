/*
 * Holds no state apart from kind. accept() either forwards a BiConsumer to MraidJsMethods.f or
 * fires a callback on the listener it receives.
 */
package app.consumer;

import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsMethods;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

public final class PresenterCallbackConsumer implements Consumer {
    // Selects which action accept() performs.
    public final int kind;

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        // Kind 1 reports a pause to a VastVideoPlayer.EventListener; any kind other than 0 or 1
        // tells a VastElementPresenter.Listener that the render process is gone.
        switch (this.kind) {
            case 0:
                MraidJsMethods.f((BiConsumer) obj);
                break;
            case 1:
                ((VastVideoPlayer.EventListener) obj).onPaused();
                break;
            default:
                ((VastElementPresenter.Listener) obj).onRenderProcessGone();
                break;
        }
    }

    public PresenterCallbackConsumer(int i) {
        this.kind = i;
    }
}
