/*
 * Runnable that forwards a target, an argument and a Serializable payload by kind. Kind 0 reads
 * the payload as a Throwable for h1_2.a, and any other kind reads it as a String for the web view
 * client's n method.
 */
package app.wrappers2;

import android.webkit.WebView;

import com.ogury.ad.internal.h1_2;

import io.flutter.plugins.webviewflutter.WebViewClientProxyApi;

import java.io.Serializable;

import kotlin.jvm.functions.Function1;

public final class ErrorDispatch implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final Serializable payload;

    public ErrorDispatch(Object obj, Object obj2, Serializable serializable, int i) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
        this.payload = serializable;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // A payload of the wrong type for this kind fails here with ClassCastException.
                Throwable th = (Throwable) this.payload;
                h1_2.a((h1_2) this.target, (Function1) this.argument, th);
                return;
            }
            default: {
                String str = (String) this.payload;
                WebViewClientProxyApi.WebViewClientCompatImpl.n((WebViewClientProxyApi.WebViewClientCompatImpl) this.target, (WebView) this.argument, str);
                return;
            }
        }
    }
}
