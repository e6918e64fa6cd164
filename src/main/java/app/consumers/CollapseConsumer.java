/*
 * Holds no target and acts only on the accepted object: kind 0 asks an interactor callback to
 * process a collapse, and every other kind passes the value as a DI registry to DiPlayerLayer.e.
 */
package app.consumers;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class CollapseConsumer implements Consumer {
    public final int kind;

    public CollapseConsumer(int i2) {
        this.kind = i2;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((MraidInteractor.Callback) obj).processCollapse();
                return;
            default:
                DiPlayerLayer.e((DiRegistry) obj);
                return;
        }
    }
}
