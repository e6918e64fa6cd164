/*
 * Binds a URL at construction. When accept() is given a callback, it hands the URL and that
 * callback to one of two static helpers chosen by kind.
 */
package app.consumer;

import com.smaato.sdk.core.browser.SmaatoSdkBrowserActivity;
import com.smaato.sdk.core.browser.a_2;
import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsMethods;

public final class BrowserUrlConsumer implements Consumer {
    // Selects which action accept() performs.
    public final int kind;
    public final String url;

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        // Kind 0 treats the argument as a BiConsumer; any other kind expects an a_2 and goes to
        // the browser activity helper.
        switch (this.kind) {
            case 0:
                MraidJsMethods.b(this.url, (BiConsumer) obj);
                return;
            default:
                SmaatoSdkBrowserActivity.g(this.url, (a_2) obj);
                return;
        }
    }

    public BrowserUrlConsumer(String str, int i) {
        this.kind = i;
        this.url = str;
    }
}
