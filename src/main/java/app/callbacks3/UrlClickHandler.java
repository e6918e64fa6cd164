/*
 * Depending on kind, passes a consumed exception and a list to InLineParser.c, a Boolean and an
 * activity to InterstitialAdActivity.d, or reports a URL click to a web view callback.
 */
package app.callbacks3;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.vast.parser.InLineParser;

import java.util.ArrayList;

public final class UrlClickHandler implements Consumer {

    public final int kind;

    public final Object target;

    public UrlClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            case 0:
                InLineParser.c((ArrayList) target, (Exception) obj);
                return;
            case 1:
                InterstitialAdActivity.d((InterstitialAdActivity) target, (Boolean) obj);
                return;
            default:
                // Here the target holds the URL and the consumed value is the callback, so one
                // instance reports the same URL to every callback it receives.
                String str = (String) target;
                ((RichMediaWebView.Callback) obj).onUrlClicked(str);
                return;
        }
    }
}
