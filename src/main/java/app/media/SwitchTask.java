/*
 * Runnable over four arguments. Kind 0 sends a period's window index and b field, together with
 * load-event and media-load details, to a dispatcher. Kind 1 and any other kind each forward all
 * four arguments, cast to the types their call expects, to one static method.
 */
package app.media;

import webview.ResourceErrorCallback;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV5V7;
import com.facebook.appevents.iap.InAppPurchaseUtils;

import io.flutter.plugins.webviewflutter.WebViewClientProxyApi;

import java.util.List;

public final class SwitchTask implements Runnable {
    public final Object arg1, arg2, arg3, arg4;
    public final int kind;
    public SwitchTask(Object a1, Object a2, Object a3, Object a4, int k) {
        arg1 = a1; arg2 = a2; arg3 = a3; arg4 = a4; kind = k;
    }
    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Unlike the matching ReleaseTask case, this passes both a load event and the
                // media load details.
                com.google.android.exoplayer2.source.i_2.a_2 periodId = (com.google.android.exoplayer2.source.i_2.a_2) arg1;
                int windowIndex = periodId.a;
                Object dispatcher = arg2;
                LoadEventDetails loadEvent = (LoadEventDetails) arg3;
                MediaLoadDetails mediaLoad = (MediaLoadDetails) arg4;
                ((com.google.android.exoplayer2.source.i_2) dispatcher).g(windowIndex, periodId.b, loadEvent, mediaLoad);
                return;
            case 1:
                InAppPurchaseBillingClientWrapperV5V7.b((InAppPurchaseBillingClientWrapperV5V7) arg1, (Runnable) arg2, (InAppPurchaseUtils.IAPProductType) arg3, (List) arg4);
                return;
            default:
                WebViewClientProxyApi.WebViewClientCompatImpl.x((WebViewClientProxyApi.WebViewClientCompatImpl) arg1, (WebView) arg2, (WebResourceRequest) arg3, (ResourceErrorCallback) arg4);
                return;
        }
    }
}
