/*
 * Bundles a case index, target and argument behind four callback methods: accept picks one of
 * three VAST parser helpers by case index, while the billing, analytics and reward callbacks
 * ignore the index and cast the same two fields to their own types. The three-argument constructor
 * sets all fields directly; the two-list constructor fixes the index at 2. Each parser branch
 * receives the value as a ParseResult together with the stored builder or lists.
 */
package app.callbacks2;

import billing.BillingResultListener;

import com.applovin.mediation.adapters.GoogleAdManagerMediationAdapter;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.inmobi.media.X9_2;
import com.inmobi.media.ca_2;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.parser.AdParser;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.VideoClicksParser;

import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.DecoderCounters;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import java.util.List;

public final class ClickEventConsumer implements NonNullConsumer,
        OnUserEarnedRewardListener, ListenerSet.Event, BillingResultListener {
    public final int caseIndex;
    public final Object target;
    public final Object argument;
    
    public ClickEventConsumer(int caseIndex, Object target, Object argument) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.argument = argument;
    }
    /**
     * The billing result and list are passed through unchanged with the stored target and
     * argument; the case index has no effect on this path.
     */
    @Override
    public final void onResult(final com.android.billingclient.api.c_2 billingResult, final List list) {
        ca_2.a((ca_2)  this.target, (X9_2)  argument, billingResult, list);
    }
    

    /**
     * Indexes 0 and 1 pass a builder as the target and a list as the argument; only the default
     * branch treats both fields as lists.
     */
    public final void accept(Object value) {
        switch (caseIndex) {
            case 0: {
                 AdParser.c((Ad.Builder)  target, (List)  argument, (com.smaato.sdk.video.vast.parser.ParseResult)  value);
                return;
            }
            case 1: {
                 InLineParser.n((InLine.Builder)  target, (List)  this.argument, (com.smaato.sdk.video.vast.parser.ParseResult)  value);
                return;
            }
            // Here argument is passed first and target second, the reverse of indexes 0 and 1;
            // since the two-list constructor stores its first parameter in argument,
            // VideoClicksParser.c receives the lists in constructor order.
            default: {
                 VideoClicksParser.c((List)  argument, (java.util.List)  target, (com.smaato.sdk.video.vast.parser.ParseResult)  value);
                return;
            }
        }
    }
    /**
     * Every listener ListenerSet hands in receives the same stored event time and decoder
     * counters.
     */
    public final void invoke(Object value) {
        DefaultAnalyticsCollector.n0((AnalyticsListener.EventTime)  target, (DecoderCounters)  argument, (AnalyticsListener)  value);
    }
    /**
     * Reuses the target and argument as an ad manager adapter and a String; an instance built with
     * builders or lists throws ClassCastException if used as a reward listener.
     */
    public final void onUserEarnedReward(RewardItem rewardItem) {
        GoogleAdManagerMediationAdapter.b((GoogleAdManagerMediationAdapter)  target, (java.lang.String)  argument, (com.google.android.gms.ads.rewarded.RewardItem)  rewardItem);
    }

    // Always takes the video clicks branch of accept.
    public ClickEventConsumer(List argument, List target) {
        // 2 has no case label in accept, so it reaches the default branch; any index other than 0
        // or 1 would do the same.
        this.caseIndex = 2;
        this.argument = argument;
        this.target = target;
    }

}
