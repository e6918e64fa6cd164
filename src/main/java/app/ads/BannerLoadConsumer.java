/*
 * A single Consumer type whose kind selects one of five actions. It can report a banner load,
 * record Linear or Advertiser parse errors, pass a Boolean to the MRAID presenter, or notify a
 * rewarded listener.
 */
package app.ads;

import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.video.vast.parser.LinearParser;
import com.smaato.sdk.video.vast.parser.ParseError;

import java.util.ArrayList;
import java.util.List;

public final class BannerLoadConsumer
        implements Consumer {
    /**
     * The target's type must match kind; a mismatch surfaces as ClassCastException only when
     * accept runs.
     */
    public final Object target;public final int kind;

    public BannerLoadConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            // Default handles kinds outside 0 to 3: target is the banner event listener and the
            // accepted value is the loaded BannerView.
            default:
                ((BannerView.EventListener) target).onAdLoaded((BannerView) obj);
                break;
            case 3:
                LinearParser.h((List) target, (Exception) obj);
                break;
            case 2:
                // The accepted Exception becomes the cause of a new one with a fixed message, so
                // the parse error names Advertiser and keeps the original failure. Each call adds
                // one error to the target list.
                Exception exception = (Exception) obj;
                ((ArrayList) target).add(ParseError.buildFrom("Advertiser", new Exception("Unable to parse Advertiser name value", exception)));
                break;
            case 1:
                // The accepted value must be a Boolean and is passed after the presenter target.
                MraidPresenterImpl.c((MraidPresenterImpl) target, (Boolean) obj);
                break;
            case 0:
                RewardedAdEventListenerNotifications.k((RewardedAdEventListenerNotifications) target, (EventListener) obj);
                break;
        }
    }
}
