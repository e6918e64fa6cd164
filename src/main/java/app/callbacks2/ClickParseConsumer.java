/*
 * Combines a VAST parse callback and a reward callback over one stored target and argument. accept
 * uses the case index to choose between AdParser.a with an Ad.Builder, InLineParser.k with an
 * InLine.Builder, and VideoClicksParser.b with a VideoClicks.Builder, always passing the argument
 * as a list and the value as a ParseResult. onUserEarnedReward ignores the index and treats the
 * same target as an ad manager adapter and the argument as a String.
 */
package app.callbacks2;

import com.applovin.mediation.adapters.GoogleAdManagerMediationAdapter;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.model.VideoClicks;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.VideoClicksParser;

public final class ClickParseConsumer implements NonNullConsumer,
        OnUserEarnedRewardListener {
    public final Object target;
    public final int caseIndex;
    public final Object argument;

    public ClickParseConsumer(int caseIndex, Object target, Object argument) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.argument = argument;
    }

    
    
    
    /**
     * Index 2 and any unlisted index reach the VideoClicks branch; index 9, for example, casts the
     * target to VideoClicks.Builder.
     */
    public final void accept(Object value) {
        switch (caseIndex) {
            case 0: {
                 com.smaato.sdk.video.vast.parser.AdParser.a((Ad.Builder)  target, (java.util.List)  argument, (com.smaato.sdk.video.vast.parser.ParseResult)  value);
                return;
            }
            case 1: {
                 InLineParser.k((InLine.Builder)  target, (java.util.List)  this.argument, (com.smaato.sdk.video.vast.parser.ParseResult)  value);
                return;
            }
            default: {
                 VideoClicksParser.b((VideoClicks.Builder)  target, (java.util.List)  argument, (com.smaato.sdk.video.vast.parser.ParseResult)  value);
                return;
            }
        }
    }

    /**
     * An instance built for parsing with a builder and a list throws ClassCastException if used as
     * a reward listener, and one built with an adapter and a String fails the same way in accept.
     */
    public final void onUserEarnedReward(RewardItem rewardItem) {
        GoogleAdManagerMediationAdapter.a((GoogleAdManagerMediationAdapter)  target, (java.lang.String)  argument, (com.google.android.gms.ads.rewarded.RewardItem)  rewardItem);
    }

}
