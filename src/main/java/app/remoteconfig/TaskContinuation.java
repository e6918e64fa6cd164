/*
 * Holds three untyped fields and serves four callback interfaces, each of which casts owner,
 * completion and payload to the types its own path expects. Which method is invoked decides how
 * the constructor must have been filled; a mismatch fails with ClassCastException. then turns two
 * finished Tasks, an auth token and an installation ID, into an opened HTTP connection for a
 * config update listener. onComplete starts an RPC call once its Task resolves.
 */
package app.remoteconfig;

import android.util.Log;

import app.installations.AuthToken;
import app.remote.StreamListener;
import app.rpc.RpcCall;

import com.applovin.impl.j4_2;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.protobuf.GeneratedMessageLite;

import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import io.bidmachine.media3.exoplayer.source.LoadEventInfo;
import io.bidmachine.media3.exoplayer.source.MediaLoadData;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public final class TaskContinuation implements Continuation, j4_2.a_2, ListenerSet.Event, OnCompleteListener {

    public final Object completion;
    public final Object owner;
    public final Object payload;

    public TaskContinuation(Object owner, Object completion, Object payload) {
        this.owner = owner;
        this.completion = completion;
        this.payload = payload;
    }

    @Override
    public void a(Object value) {
        // Forwards the three stored fields plus the received value, cast to String, to
        // MediationServiceImpl.e.
        MediationServiceImpl.e((MediationServiceImpl)this.owner, (com.applovin.impl.mediation.g_2)this.completion, (j4_2)this.payload, (String)value);
    }

    @Override
    public void invoke(Object listener) {
        // Listener-set event: passes the stored event time, load info and media data together with
        // each listener to DefaultAnalyticsCollector.s0.
        DefaultAnalyticsCollector.s0((AnalyticsListener.EventTime)this.owner, (LoadEventInfo)this.completion, (MediaLoadData)this.payload, (AnalyticsListener)listener);
    }

    @Override
    public void onComplete(Task task) {
        com.google.firebase.firestore.remote.g_2 remote = (com.google.firebase.firestore.remote.g_2)this.owner;
        // getResult throws if the task did not succeed, and in that case no call is started.
        RpcCall call = (RpcCall)task.getResult();
        // The listener gets the completion source so stream events can settle it. The call is then
        // started, asked for messages, sent the single payload and half-closed, in that order.
        call.start(new StreamListener(remote, (TaskCompletionSource)this.completion), remote.a());
        call.request(2);
        call.sendMessage((GeneratedMessageLite)this.payload);
        call.halfClose();
    }

    @Override
    public Object then(Task task) {
        com.google.firebase.remoteconfig.internal.d_2 client = (com.google.firebase.remoteconfig.internal.d_2)this.owner;
        Task task1 = (Task)this.completion;
        // The token task is checked before the ID task, so when both failed the returned error
        // reports the token failure.
        if (!task1.isSuccessful())
            return Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for config update listener connection.", task1.getException()));
        Task task2 = (Task)this.payload;
        if (!task2.isSuccessful())
            return Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for config update listener connection.", task2.getException()));
        try {
            URL url;
            try {
                url = new URL(client.c(client.n));
            } catch (MalformedURLException malformedURLException) {
                Log.e("FirebaseRemoteConfig", "URL is malformed");
                url = null;
            }
            HttpURLConnection httpURLConnection = (HttpURLConnection)url.openConnection();
            // The auth token comes from the first task and the installation ID from the second.
            // Both go to client.i together with the connection before the connection is returned.
            String token = ((AuthToken)task1.getResult()).getToken();
            client.i(httpURLConnection, (String)task2.getResult(), token);
            return Tasks.forResult((HttpURLConnection)httpURLConnection);
        } catch (IOException iOException) {
            // An IOException from opening or preparing the connection becomes a failed Task
            // wrapping FirebaseRemoteConfigClientException, rather than a thrown exception.
            return Tasks.forException(new FirebaseRemoteConfigClientException("Failed to open HTTP stream connection", iOException));
        }
    }
}
