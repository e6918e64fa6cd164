/*
 * Routes one Consumer callback by mode to four unrelated static calls, each pairing the stored
 * target with the accepted value. The pairs are a parse exception with a list, a handler with a
 * process lifecycle owner, a content view with a native renderer, and a web view callback with a
 * string.
 */
package app.callbacks3;

import android.os.Handler;

import com.smaato.sdk.core.lifecycle.ProcessLifecycleOwner;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.BaseWebViewClient;
import com.smaato.sdk.nativead.view.NativeAdRendererImpl;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.vast.parser.StaticResourceParser;

import java.util.ArrayList;

public final class StaticResourceOrRendererHandler implements Consumer {
    public final int mode;
    public final Object target;

    public StaticResourceOrRendererHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        // The stored target must be an ArrayList, ProcessLifecycleOwner, NativeAdRendererImpl or
        // String, matching the mode, and a mismatch throws ClassCastException.
        switch (this.mode) {
            case 0:
                StaticResourceParser.a((ArrayList) this.target, (Exception) obj);
                return;
            case 1:
                ProcessLifecycleOwner.b((ProcessLifecycleOwner) this.target, (Handler) obj);
                return;
            case 2:
                NativeAdRendererImpl.c((NativeAdRendererImpl) this.target, (RichMediaAdContentView) obj);
                return;
            default:
                BaseWebViewClient.a((String) this.target, (BaseWebViewClient.WebViewClientCallback) obj);
                return;
        }
    }
}
