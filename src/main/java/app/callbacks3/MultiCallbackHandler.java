/*
 * Stores two objects for four unrelated callbacks; each method casts them to the pair it needs and
 * forwards them, plus any argument it receives, to a static handler. The methods share no state
 * beyond the two final fields, so a method only works when the constructor got the types that
 * method casts to.
 */
package app.callbacks3;

import android.content.Intent;

import com.applovin.mediation.adapters.GoogleAdManagerMediationAdapter;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.WrapperParser;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugins.videoplayer.VideoPlayer;
import io.flutter.plugins.videoplayer.VideoPlayerPlugin;

public final class MultiCallbackHandler implements NonNullConsumer, OnUserEarnedRewardListener, OnCompleteListener, VideoPlayer.DisposeHandler {
    public final Object target;
    public final Object extra;
    public MultiCallbackHandler(Object target, Object extra) { this.target = target; this.extra = extra; }
    public void accept(Object value) { WrapperParser.e((com.smaato.sdk.video.vast.model.Wrapper.Builder)target, (java.util.List)extra, (ParseResult)value); }
    public void onComplete(Task task) { com.google.firebase.messaging.h_2.b((com.google.firebase.messaging.h_2)target, (Intent)extra, task); }
    /**
     * onDispose has no argument of its own, so only the messenger and the String reach
     * VideoPlayerPlugin.g.
     */
    public void onDispose() { VideoPlayerPlugin.g((BinaryMessenger)target, (String)extra); }
    public void onUserEarnedReward(RewardItem item) { GoogleAdManagerMediationAdapter.a((GoogleAdManagerMediationAdapter)target, (String)extra, item); }
}
