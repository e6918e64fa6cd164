/*
 * Signals an error to the callback object passed to accept, with kind choosing its type; no target
 * is stored.
 */
package app.callbacks3;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;

public final class ErrorCallbackConsumer implements Consumer {
    public final int kind;
    public ErrorCallbackConsumer(int kind) { this.kind = kind; }
    public final void accept(Object h) {
    
        switch (kind) {

            // parse errors are ignored
            case 0: return;
            // Despite its place, it runs only for kinds other than 0, 1 and 2, and the value must
            // be a RichMediaWebView.Callback.
            default: ((RichMediaWebView.Callback)h).onError(); return;
            case 1: ((com.smaato.sdk.video.vast.vastplayer.b.a_2)h).onVideoError(); return;
            case 2: InterstitialAdBaseDelegate.e((Consumer)h); return;
        }
        

    }
}
