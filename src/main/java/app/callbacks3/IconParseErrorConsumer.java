/*
 * Picks one of four actions by kind. An exception and the captured list go to IconParser.d. An
 * observer goes to ViewLifecycle.b. An impression notice goes to an interstitial listener for the
 * captured ad. For any other kind, the captured string is reported to a resize listener as a
 * resize failure. In the last two branches the input is the listener being notified and the target
 * is the payload.
 */
package app.callbacks3;

import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.lifecycle.ViewLifecycle;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.richmedia.widget.ResizeManager;
import com.smaato.sdk.video.vast.parser.IconParser;

import java.util.List;

public final class IconParseErrorConsumer implements Consumer {

    public final int kind;
    public final Object target;

    public IconParseErrorConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                IconParser.d((List) target, (Exception) obj);
                return;
            case 1:
                ViewLifecycle.b((ViewLifecycle) target, (Lifecycle.Observer) obj);
                return;
            case 2:
                InterstitialAd ad = (InterstitialAd) target;
                ((EventListener) obj).onAdImpression(ad);
                return;
            default:
                String str = (String) target;
                ((ResizeManager.Listener) obj).onResizeFailed(str);
                return;
        }
    }
}
