/*
 * Uses only kind and the accepted object, with no captured target. Kind 0 signals load completion
 * to an interactor callback, kind 1 passes a DI registry to DiMacros.p, and kind 2 unmutes through
 * a video player event listener. Any other kind reports a gone render process to a web view client
 * callback.
 */
package app.consumers;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.BaseWebViewClient;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;

public final class LoadCompletedConsumer implements Consumer {
    public final int kind;

    public LoadCompletedConsumer(int i2) {
        this.kind = i2;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((MraidInteractor.Callback) obj).processLoadCompleted();
                return;
            case 1:
                DiMacros.p((DiRegistry) obj);
                return;
            case 2:
                ((VastVideoPlayer.EventListener) obj).onUnmute();
                return;
            default:
                ((BaseWebViewClient.WebViewClientCallback) obj).onRenderProcessGone();
                return;
        }
    }
}
