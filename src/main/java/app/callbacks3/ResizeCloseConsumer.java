/*
 * Routes an accepted value by kind. Kind 0 pairs an exception with the captured list in
 * IconParser.a. Kind 1 tells an interstitial listener that the captured ad closed. Any other kind
 * tells a resize listener about a close click, passing the getCloseButton result of the resize
 * manager's d field.
 */
package app.callbacks3;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.richmedia.widget.ResizeManager;
import com.smaato.sdk.video.vast.parser.IconParser;

import java.util.List;

public final class ResizeCloseConsumer implements Consumer {

    public final int kind;
    public final Object target;

    public ResizeCloseConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                IconParser.a((List) target, (Exception) obj);
                return;
            case 1:
                // Here the roles flip: the captured target is the payload and the incoming value
                // is the listener.
                InterstitialAd ad = (InterstitialAd) target;
                ((EventListener) obj).onAdClosed(ad);
                return;
            default:
                ResizeManager resizeManager = (ResizeManager) target;
                ((ResizeManager.Listener) obj).onCloseClicked(resizeManager.d.getCloseButton());
                return;
        }
    }
}
