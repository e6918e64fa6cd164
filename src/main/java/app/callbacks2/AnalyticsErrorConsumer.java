/*
 * Implements four unrelated callback interfaces on one object holding a target and an argument;
 * each interface method casts both fields to the types its callback expects and forwards them,
 * with the callback's own value, to a single method. Construction records no choice and no method
 * checks the field types, so which callback may be invoked depends entirely on what pair was
 * stored.
 */
package app.callbacks2;

import com.applovin.mediation.adapters.GoogleMediationAdapter;
import com.facebook.appevents.internal.FileDownloadTask;
import com.facebook.appevents.ml.Model;
import com.facebook.appevents.ml.ModelManager;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.parser.InLineParser;

import io.bidmachine.media3.common.PlaybackException;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import java.io.File;
import java.util.List;

public final class AnalyticsErrorConsumer implements NonNullConsumer,
        OnUserEarnedRewardListener, FileDownloadTask.Callback, ListenerSet.Event {
    public final Object target;
    public final Object argument;
    
    public AnalyticsErrorConsumer(Object target, Object argument) {
        this.target = target;
        this.argument = argument;
    }
    /**
     * Both stored lists and the incoming ParseResult are handed to InLineParser.j in target,
     * argument, value order.
     */
    public final void accept(Object value) {
        InLineParser.j((List)  target, (java.util.List)  argument, (com.smaato.sdk.video.vast.parser.ParseResult)  value);
    }
    /**
     * ListenerSet calls invoke once per registered listener, so the event time and playback
     * exception captured at construction reach every listener unchanged.
     */
    public final void invoke(Object value) {
        DefaultAnalyticsCollector.A((AnalyticsListener.EventTime)  target, (PlaybackException)  argument, (AnalyticsListener)  value);
    }
    public final void onComplete(File file) {
        ((ModelManager.TaskHandler.Companion)  null).a((ModelManager.TaskHandler)  this.target, (Model)  argument, (java.io.File)  file);
    }
    /**
     * The stored adapter and string are passed with the RewardItem to GoogleMediationAdapter.b; an
     * argument that is not a String fails here with ClassCastException.
     */
    public final void onUserEarnedReward(RewardItem rewardItem) {
        GoogleMediationAdapter.b((GoogleMediationAdapter)  target, (String)  argument, (com.google.android.gms.ads.rewarded.RewardItem)  rewardItem);
    }

}
