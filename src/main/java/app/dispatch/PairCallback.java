/*
 * A two-object callback that implements five listener interfaces. Each one casts first and second
 * to its own types and forwards them with the event argument. Unlike CallbackDispatcher it has no
 * id, so each interface always reaches the same single target. An instance is usable only through
 * the interfaces whose expected types match the pair it was built with.
 */
package app.dispatch;

import analytics.PlaybackListener;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;
import com.inmobi.media.ca_2;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.VideoClicksParser;

import events.ListenerList;

import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthUser;
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth;

import java.util.List;

import kotlin.jvm.functions.Function1;

import playback.ListenerGroup;

import source.LoadInfo;

public final class PairCallback implements PurchasesResponseListener, ListenerList.Event, NonNullConsumer, ListenerGroup.Event, OnCompleteListener {
    public final Object first;
    public final Object second;

    public PairCallback(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void accept(Object obj) {
        VideoClicksParser.e((List) this.first, (List) this.second, (ParseResult) obj);
    }

    /**
     * The listener arrives as obj and gets the stored EventInfo and LoadInfo, so the same instance
     * can be invoked once per listener with identical data.
     */
    @Override
    public void invoke(Object obj) {
        PlaybackListener.EventInfo eventInfo = (PlaybackListener.EventInfo) this.first;
        LoadInfo loadInfo = (LoadInfo) this.second;
        ((PlaybackListener) obj).onMediaEvent(eventInfo, loadInfo);
    }

    /**
     * first and second must be a FirebaseUser and a GeneratedAndroidFirebaseAuth.Result, or
     * onComplete throws ClassCastException when the task completes.
     */
    @Override
    public void onComplete(Task task) {
        FlutterFirebaseAuthUser.v((FirebaseUser) this.first, (GeneratedAndroidFirebaseAuth.Result) this.second, task);
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        ca_2.b((ca_2) this.first, (Function1) this.second, billingResult, list);
    }
}
