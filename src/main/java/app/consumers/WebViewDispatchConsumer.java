/*
 * Pairs the captured object with the accepted value under four kinds. Kind 0 passes an interactor
 * and its callback to MraidInteractor.g, kind 1 a presenter and content view to
 * MraidPresenterImpl.i, and kind 2 a process lifecycle owner and handler to
 * ProcessLifecycleOwner.a. Any other kind passes a captured string and a web view client callback
 * to BaseWebViewClient.e.
 */
package app.consumers;

import android.os.Handler;

import com.smaato.sdk.core.lifecycle.ProcessLifecycleOwner;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.BaseWebViewClient;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;

public final class WebViewDispatchConsumer implements Consumer {

    public final Object x;
    public final int kind;

    public WebViewDispatchConsumer(Object obj, int i2) {
        this.kind = i2;
        this.x = obj;
    }

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            case 0:
                MraidInteractor.g((MraidInteractor) this.x, (MraidInteractor.Callback) object);
                return;
            case 1:
                MraidPresenterImpl.i((MraidPresenterImpl) this.x, (RichMediaAdContentView) object);
                return;
            case 2:
                ProcessLifecycleOwner.a((ProcessLifecycleOwner) this.x, (Handler) object);
                return;
            default:
                // Only this branch captures a plain String rather than an owning object.
                BaseWebViewClient.e((String) this.x, (BaseWebViewClient.WebViewClientCallback) object);
                return;
        }
    }
}
