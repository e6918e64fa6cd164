/*
 * Dispatches each consumed object to one of two actions fixed by kind. Kind 0 casts the object to
 * DiRegistry and hands it to DiPlayerLayer.b. Any other kind casts it to BrowserModel.Callback and
 * calls onRenderProcessGone.
 */
package elretec.callbacks;

import com.smaato.sdk.core.browser.BrowserModel;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class BrowserCallbackConsumer implements Consumer {
    // selects which action this instance performs
    public final int kind;

    public BrowserCallbackConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                DiPlayerLayer.b((DiRegistry) obj);
                return;
            default:
                ((BrowserModel.Callback) obj).onRenderProcessGone();
                return;
        }
    }
}
