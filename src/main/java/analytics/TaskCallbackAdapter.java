/*
 * Each method casts target to whatever its callback needs and delegates, so one object can serve
 * many callback interfaces. registerHandler is the event-source side of AnalyticsConnectorHolder:
 * while the placeholder source is set, handlers are also queued so that ListenerCallbackAdapter
 * can replay them when the connector arrives. onSuccess chains itself by attaching a new type-3
 * adapter to a follow-up task.
 */
package analytics;

import media.CameraSurfaceProvider;

import player.PlayerState;

import com.google.android.exoplayer2.u_2;
import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.G_2;
import com.google.firebase.messaging.t_2;

import async.PendingResult;

import io.bidmachine.Executable;
import io.bidmachine.protobuf.sdk.App;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.firebase.auth.FlutterFirebaseMultiFactor;
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth;
import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi;
import io.flutter.plugins.webviewflutter.PigeonApiCustomViewCallback;
import io.flutter.plugins.webviewflutter.PigeonApiWebStorage;

import kotlin.jvm.functions.Function1;

import playerapi.PlayerApi;

import org.json.JSONArray;

import sdk.SdkInitializer;

import capture.CaptureSession;

/** Adapter class to support different callback types. */
public final class TaskCallbackAdapter
    implements breadcrumbs.EventSource,
        CameraSurfaceProvider.CameraSurfaceListener,
        callbacks.ListChangeListener,
        OnSuccessListener,
        Executable,
        OnCompleteListener,
        BasicMessageChannel.MessageHandler,
        BasicMessageChannel.Reply,
        SdkInitializer.SdkInitializerListener,
        transforms.AsyncTransform {
    /**
     * Read only by invoke (1 versus others) and onMessage (6 versus others); the type 3 given in
     * onSuccess takes the default branches.
     */
    public final int type;
    public final Object target;

    public TaskCallbackAdapter(
            Object target,
            int type
    ) {
        this.type = type;
        this.target = target;
    }

    /** Registers the handler, keeping it for later while only the placeholder source is set. */
    @Override
    public void registerHandler(breadcrumbs.EventHandler notificationObserver) {
        // ListenerCallbackAdapter holds this same lock while it replays and swaps. A handler
        // queued here is therefore either replayed into the real source or, after the swap,
        // registered with it directly.
        final AnalyticsConnectorHolder holder = (AnalyticsConnectorHolder) target;
        synchronized (holder) {
            if (holder.analyticsConnector instanceof breadcrumbs.PlaceholderEventSource) {
                holder.pendingListeners.add(notificationObserver);
            }
            // The handler is also registered with whichever source is current, including the
            // placeholder.
            holder.analyticsConnector.registerHandler(notificationObserver);
        }
    }

    @Override
    public Object transform(Object instance) {
        return com.applovin.impl.sdk.ad.b.A((com.applovin.impl.sdk.ad.b) target, (JSONArray) instance);
    }

    @Override
    public void execute(Object s) {
        ((App.Builder) target).setStorecat((String) s);
    }

    @Override
    public void invoke(Object o) {
        // Type 1 passes both playWhenReady and playbackState of a PlayerState target; other types
        // expect an androidx.media3.exoplayer.e_2.b target.
        switch (type) {
            case 1: {
                final u_2.c_2 l = (u_2.c_2) o;
                final PlayerState p = (PlayerState) target;
                l.onPlayerStateChanged(p.playWhenReady, p.playbackState);
                break;
            }
            default: {
                final PlayerApi.Listener l = (PlayerApi.Listener) o;
                l.onMediaMetadataChanged(((androidx.media3.exoplayer.e_2.b) target).this$0.L);
                break;
            }
        }
    }

    @Override
    public void onComplete(Task task) {
        // Ignores type; target must be a GeneratedAndroidFirebaseAuth.Result.
        FlutterFirebaseMultiFactor.i((GeneratedAndroidFirebaseAuth.Result) target, task);
    }

    @Override
    public void onMessage(
            Object message,
            BasicMessageChannel.Reply reply
    ) {
        // Type 6 goes to SharedPreferencesAsyncApi; anything else goes to PigeonApiWebStorage.
        switch (type) {
            case 6:
                SharedPreferencesAsyncApi.Companion.i(
                        (SharedPreferencesAsyncApi) target,
                        message,
                        reply
                );
                break;
            default:
                ((PigeonApiWebStorage.Companion) null).a(
                        (PigeonApiWebStorage) target,
                        message,
                        reply
                );
                break;
        }
    }

    @Override
    public void onSuccess(Object result) {
        final CloudMessage cloudMessage = (CloudMessage) result;
        final G_2 service = FirebaseMessaging.m;
        final FirebaseMessaging target = (FirebaseMessaging) this.target;
        // A null result does nothing, which ends the chain of follow-up tasks.
        if (cloudMessage != null) {
            t_2.b(cloudMessage.getIntent());

            Task task = target.d.c.getProxiedNotificationData();

            // The follow-up listener is another adapter on the same FirebaseMessaging target. The
            // task's result therefore comes back into this onSuccess and is cast to CloudMessage.
            TaskCallbackAdapter adapter =
                    new TaskCallbackAdapter(target, 3);

            // When given an executor, the Tasks API runs the listener on that executor.
            task.addOnSuccessListener(target.g, adapter);
        }
    }

    @Override
    public void reply(Object message) {
        // target must be a Function1; it is passed on together with the reply message.
        PigeonApiCustomViewCallback.a(
                message,
                (Function1) target
        );
    }

    @Override
    public PendingResult apply(Object input) {
        Void p = (Void) input;
        // The Void input is ignored; the result is whatever the session controller's submit(true)
        // returns.
        return ((CaptureSession.Request) target).session.controller.submit(true);
    }
}
