/*
 * Forwards two stored values plus the accepted argument to one of two static helpers. Kind 0 gives
 * two strings and a BiConsumer to MraidPresenterImpl.b. Any other kind gives a web resource
 * request, a web resource response and a WebViewClientCallback to BaseWebViewClient.c.
 */
package app.dispatch;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.BaseWebViewClient;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;

public final class WebRequestConsumer implements Consumer {
    public final int kind;
    /**
     * Typed as Object so that one class serves both kinds; each branch casts first and second to
     * the types it needs.
     */
    public final Object first;
    public final Object second;

    public WebRequestConsumer(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object arg) {
        switch (kind) {
            case 0:
                MraidPresenterImpl.b(((String) first), (String) second, ((BiConsumer) arg));
                break;
            default:
                BaseWebViewClient.c(((WebResourceRequest) first), (WebResourceResponse) second, ((BaseWebViewClient.WebViewClientCallback) arg));
                break;
        }
    }
}
