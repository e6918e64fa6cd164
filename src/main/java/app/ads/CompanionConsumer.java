/*
 * A single Consumer type whose kind selects one of four actions. It can record a JavaScript
 * resource parse error, ask the MRAID interactor to play a video, pass exposure properties to a
 * callback, or report a companion impression to a rewarded listener.
 */
package app.ads;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidExposureProperties;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.parser.JavaScriptResourceParser;

import java.util.ArrayList;

public final class CompanionConsumer
        implements Consumer {
    /**
     * The target's type must match kind; a mismatch surfaces as ClassCastException only when
     * accept runs.
     */
    public final Object target;public final int kind;

    public CompanionConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        // Default handles every kind outside 0 to 2, for example 3 or -1, and treats target as the
        // error list.
        switch (kind) {
            default:
                JavaScriptResourceParser.a((ArrayList) target, (Exception) obj);
                break;
            case 2:
                ((MraidInteractor) target).handlePlayVideo((String) obj);
                break;
            case 1:
                // In this branch target holds exposure properties and the accepted value is the
                // callback that receives them.
                MraidInteractor.q((MraidExposureProperties) target, (MraidInteractor.Callback) obj);
                break;
            case 0:
                ((EventListener) target).onCompanionAdImpressed((RewardedInterstitialAd) obj);
                break;
        }
    }
}
