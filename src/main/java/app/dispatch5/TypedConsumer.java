/*
 * Consumer whose fixed type picks one of three treatments of the argument: a DiRegistry handed to
 * DiPlayerLayer.w, a Consumer called with Boolean.TRUE, or a WebView reset and destroyed through
 * WebViewHelperUtil.
 */
package app.dispatch5;

import android.webkit.WebView;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.WebViewHelperUtil;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class TypedConsumer implements Consumer {
    public final int type;

    public TypedConsumer(int i) {
        this.type = i;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.type;
        switch (i) {
            case 0:
                DiPlayerLayer.w((DiRegistry)obj);
                return;
            // The argument is itself a callback and is invoked at once with true.
            case 1:
                ((Consumer)obj).accept(Boolean.TRUE);
                return;
            default:
                WebViewHelperUtil.resetAndDestroyWebViewSafely((WebView)obj);
        }
    }

}
