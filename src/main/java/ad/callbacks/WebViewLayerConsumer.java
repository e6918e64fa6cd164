/*
 * Selects by kind code what to do with the accepted object, with no stored target: kind 0 gives an
 * MRAID callback to MraidInteractor.G, kind 1 gives a ProgressBar to SmaatoSdkBrowserActivity.i,
 * and any other code gives a DiRegistry to DiWebViewLayer.a.
 */
package ad.callbacks;

import android.widget.ProgressBar;

import com.smaato.sdk.core.browser.SmaatoSdkBrowserActivity;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.DiWebViewLayer;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;

public final class WebViewLayerConsumer
        implements Consumer {
    public final int kind;

    public WebViewLayerConsumer(int n) {
        this.kind = n;
    }

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            default: {
                DiWebViewLayer.a((DiRegistry) object);
                return;
            }
            case 0: {
                MraidInteractor.G((MraidInteractor.Callback) object);
                return;
            }
            case 1: 
        }
        SmaatoSdkBrowserActivity.i((ProgressBar) object);
    }
}
