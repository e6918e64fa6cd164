/*
 * Sends one accept call to one of six destinations chosen by kind. Cases 0 to 4 pass the stored
 * target and the argument to static helpers in the MRAID presenter, the rich media HTML utilities,
 * two VAST parsers and the browser activity. The default tells an interstitial event listener that
 * the ad's time-to-live has expired.
 */
package app.dispatch;

import com.smaato.sdk.core.browser.SmaatoSdkBrowserActivity;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.util.RichMediaHtmlUtils;
import com.smaato.sdk.video.vast.parser.IconClicksParser;
import com.smaato.sdk.video.vast.parser.UniversalAdIdParser;

import java.util.ArrayList;
import java.util.List;

public final class EventDispatchConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public EventDispatchConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object arg) {
        switch (kind) {
            case 0:
                // In this branch target is a Boolean and the argument is the Consumer, and both go
                // to MraidPresenterImpl.j as they are.
                MraidPresenterImpl.j(((Boolean) target), ((Consumer) arg));
                break;
            case 1:
                RichMediaHtmlUtils.b(((StringBuilder) target), ((Integer) arg));
                break;
            case 2:
                IconClicksParser.b(((List) target), ((Exception) arg));
                break;
            case 3:
                UniversalAdIdParser.a(((ArrayList) target), ((Exception) arg));
                break;
            case 4:
                SmaatoSdkBrowserActivity.h(((SmaatoSdkBrowserActivity) target), ((com.smaato.sdk.core.browser.a_2) arg));
                break;
            default:
                ((EventListener) arg).onAdTTLExpired(((InterstitialAd) target));
                break;
        }
    }
}
