/*
 * Mode 0 passes the stored list and accepted exception to CompanionParser.d, and mode 1 passes
 * them to LinearParser.d. Any other mode reports a reward for the accepted rewarded ad to the
 * stored listener.
 */
package app.callbacks3;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;
import com.smaato.sdk.video.vast.parser.CompanionParser;
import com.smaato.sdk.video.vast.parser.LinearParser;

import java.util.ArrayList;

public final class RewardOrParseErrorHandler implements Consumer {
    public final int mode;
    public final Object target;

    public RewardOrParseErrorHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        // Modes 0 and 1 need an ArrayList target; other modes need the rewarded EventListener, or
        // the cast fails.
        switch (this.mode) {
            case 0:
                CompanionParser.d((ArrayList) this.target, (Exception) obj);
                return;
            case 1:
                LinearParser.d((ArrayList) this.target, (Exception) obj);
                return;
            default:
                ((EventListener) this.target).onAdReward((RewardedInterstitialAd) obj);
                return;
        }
    }
}
