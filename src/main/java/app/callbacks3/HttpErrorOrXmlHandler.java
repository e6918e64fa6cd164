/*
 * Mode 0 hands the accepted consumer to RegistryXmlParser.c along with the two stored strings. Any
 * other mode reports the stored request and response as an HTTP error to the accepted browser
 * callback.
 */
package app.callbacks3;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.smaato.sdk.core.browser.BrowserModel;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.parser.RegistryXmlParser;

public final class HttpErrorOrXmlHandler implements Consumer {
    public final int mode;
    public final Object first;
    public final Object second;

    public HttpErrorOrXmlHandler(int mode, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object obj) {
        // Unlike the target-holding handlers, the stored fields are arguments here and the
        // accepted object is what gets called.
        switch (this.mode) {
            case 0:
                Consumer consumer = (Consumer) obj;
                RegistryXmlParser.c((String) this.first, (String) this.second, consumer);
                return;
            default:
                ((BrowserModel.Callback) obj).onHttpError((WebResourceRequest) this.first, (WebResourceResponse) this.second);
                return;
        }
    }
}
