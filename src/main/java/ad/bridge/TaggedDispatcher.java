/*
 * Adapts one stored target object to many callback interfaces at once, with the int kind choosing
 * which call each callback method makes. A creator builds one instance from a target and a kind
 * and hands it to whatever registry, channel, lazy holder or task expects one of the implemented
 * interfaces. When that interface's method fires, the switch casts target to the type its branch
 * needs and forwards the incoming value. Kinds are never checked against the target's type, so a
 * kind paired with the wrong target fails with ClassCastException when the callback runs, not at
 * construction.
 */
package ad.bridge;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import engine.EngineState;

import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParamsKt;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.utils.lazy.LazyValue;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.camerax.GeneratedCameraXLibrary;
import io.flutter.plugins.camerax.PigeonApiImageProxyUtils;
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth;
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore;
import io.flutter.plugins.inapppurchase.InAppPurchaseApi;
import io.flutter.plugins.webviewflutter.PigeonApiWebChromeClient;

import java.io.IOException;
import java.util.List;

import kotlin.jvm.functions.Function1;

import media.Playback;
import mediautil.ListenerRegistry;

import net.pubnative.lite.sdk.TopicManager;
import net.pubnative.lite.sdk.provider.TopicProvider;

import playerutil.ListenerQueue;

public final class TaggedDispatcher implements ListenerRegistry.EventHandler, LazyValue, Continuation, ListenerQueue.Event, ListenerSet.Event, BasicMessageChannel.MessageHandler, BasicMessageChannel.Reply, TopicProvider.Callback {

    /**
     * Chooses the branch in every switch below; each method reads only its own subset of values,
     * and any value it does not list falls to that method's default branch.
     */
    public final int kind;
    /**
     * Set once at construction and cast on every call to the type the selected branch needs;
     * nothing here checks it for null.
     */
    public final Object target;

    public TaggedDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object get() {
        // Kind 1 treats target as a rendering task name; every other kind, including 0, treats it
        // as a String.
        switch (kind) {
            case 1:
                return AdaptiveRenderingParamsKt.b((Rendering.Phase.Event.Task.TaskName) target);
            default:
                return io.bidmachine.Z_2.b((String) target);
        }
    }

    @Override
    public void invoke(Object value) {
        // The value is the listener being notified and target supplies the state it is told about,
        // so one instance can be run against each registered listener in turn.
        switch (kind) {
            case 0: {
                // Kind 0 reads the suppression reason from the snapshot when invoke runs and
                // passes only that field to the listener.
                PlaybackSnapshot state = (PlaybackSnapshot) target;
                ((Playback.Listener) value).onPlaybackSuppressionReasonChanged(state.suppressionReason);
                return;
            }
            case 3: {
                EngineState state = (EngineState) target;
                ((com.google.android.exoplayer2.v_2.c_2) value).onPlaybackStateChanged(state.playbackState);
                return;
            }
            case 5:
                SimpleBasePlayer.f((SimpleBasePlayer.State) target, (Player.Listener) value);
                return;
            // Any kind other than 0, 3 and 5 ends up here and needs an analytics event time as
            // target.
            default:
                DefaultAnalyticsCollector.g0((AnalyticsListener.EventTime) target, (AnalyticsListener) value);
                return;
        }
    }

    @Override
    public void onMessage(Object value, BasicMessageChannel.Reply reply) {
        // Each branch passes the target API object, the incoming message and the reply callback on
        // unchanged; this class never calls reply itself.
        switch (kind) {
            case 7:
                GeneratedCameraXLibrary.Camera2CameraControlHostApi.b((GeneratedCameraXLibrary.Camera2CameraControlHostApi) target, value, reply);
                return;
            case 8:
                GeneratedCameraXLibrary.VideoCaptureHostApi.a((GeneratedCameraXLibrary.VideoCaptureHostApi) target, value, reply);
                return;
            case 9:
                ((PigeonApiImageProxyUtils.Companion) null).a((PigeonApiImageProxyUtils) target, value, reply);
                return;
            case 10:
                GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi.d((GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi) target, value, reply);
                return;
            case 11:
                GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi.h((GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi) target, value, reply);
                return;
            // Kinds below 7 and above 11 all land here and need an in-app purchase API target.
            default:
                InAppPurchaseApi.Companion.l((InAppPurchaseApi) target, value, reply);
                return;
        }
    }

    @Override
    public void onResult(List topics) {
        // Ignores kind, so every instance used as a topics callback must hold a TopicManager.
        TopicManager.a((TopicManager) target, topics);
    }

    @Override
    public void reply(Object value) {
        // Ignores kind and needs a Kotlin Function1 target; the reply value goes in as the first
        // argument and the function as the second.
        PigeonApiWebChromeClient.h(value, (Function1) target);
    }

    @Override
    public Object then(Task task) {
        // Reads the task's Bundle and checks its keys in a fixed order: a registration_id wins
        // over an unregistered value, and either wins over any error key. Example: a bundle
        // holding both registration_id and error returns the token without looking at the error.
        try {
            // getResult with IOException.class rethrows an IOException that the task failed with
            // as that same exception.
            Bundle bundle = (Bundle) task.getResult(IOException.class);
            if (bundle == null) {
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }

            String token = bundle.getString("registration_id");
            if (token != null) {
                return token;
            }

            String unregistered = bundle.getString("unregistered");
            if (unregistered != null) {
                return unregistered;
            }

            String error = bundle.getString("error");
            // An error of RST is reported as INSTANCE_ID_RESET; any other error string becomes the
            // exception message as it is.
            if ("RST".equals(error)) {
                throw new IOException("INSTANCE_ID_RESET");
            }
            if (error != null) {
                throw new IOException(error);
            }

            // A bundle with none of the three keys is logged together with a stack trace of this
            // point, then reported as unavailable, just like a null bundle.
            Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
            throw new IOException("SERVICE_NOT_AVAILABLE");
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // The raw Task API declares Throwable; rethrow it unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so no ClassCastException can occur whatever the throwable's type;
        // the RuntimeException return type only lets callers write throw in front of the call, so
        // the compiler sees that path end.
        throw (T) thrown;
    }
}
