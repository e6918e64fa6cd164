/*
 * Carries no data beyond kind; accept() applies a fixed action to whatever object it receives.
 */
package app.consumer;

import android.webkit.WebView;

import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.WebViewHelperUtil;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsMethods;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;

public final class ListenerConsumer implements Consumer {
    // Selects which action accept() performs.
    public final int kind;

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        // Kind 0 forwards a BiConsumer to MraidJsMethods.e, kind 1 closes a
        // VastVideoPlayer.EventListener, and any other kind resets and destroys the given WebView,
        // so the argument's type must match the kind chosen at construction.
        switch (this.kind) {
            case 0:
                MraidJsMethods.e((BiConsumer) obj);
                break;
            case 1:
                ((VastVideoPlayer.EventListener) obj).onClose();
                break;
            default:
                WebViewHelperUtil.resetAndDestroyWebViewSafely((WebView) obj);
                break;
        }
    }

    public ListenerConsumer(int i) {
        this.kind = i;
    }
}
