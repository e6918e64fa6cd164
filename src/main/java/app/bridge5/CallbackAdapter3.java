/*
 * Wraps one target object and an integer kind so that a single class can serve as the callback for
 * many unrelated listener interfaces. Each interface method casts target to the type that callback
 * expects and forwards the call to a helper or to the target itself. Only invoke and onMessage
 * read kind to choose between several forwards. Every other method ignores kind, so each instance
 * must be used through the one interface whose cast matches its target. Both fields are final and
 * set once, so an instance holds no state that changes between calls.
 */
package app.bridge5;

import android.content.Intent;

import com.applovin.impl.y4_2;
import com.facebook.GraphResponse;
import com.facebook.gamingservices.ContextCreateDialog;
import com.facebook.gamingservices.cloudgaming.DaemonRequest;
import com.google.android.exoplayer2.Player;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import events.CameraSurfaceProvider;

import functions.Transform;

import futures.FutureAdapter;

import io.bidmachine.media3.common.Player.Listener;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.utils.lazy.LazyValue;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.camerax.GeneratedCameraXLibrary;
import io.flutter.plugins.camerax.PigeonApiCamera2CameraInfo;
import io.flutter.plugins.camerax.PigeonApiObserver;
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth;
import io.flutter.plugins.googlesignin.Messages;
import io.flutter.plugins.webviewflutter.PigeonApiHttpAuthHandler;
import io.flutter.plugins.webviewflutter.PigeonApiWebView;

import kotlin.jvm.functions.Function1;

import request.RequestTracker;

public final class CallbackAdapter3 implements CameraSurfaceProvider.CameraSurfaceListener, Transform,
        DaemonRequest.Callback, OnCompleteListener, LazyValue, ListenerSet.Event, BasicMessageChannel.MessageHandler,
        BasicMessageChannel.Reply, FutureAdapter.CctBackend {
    // Selects the delegate for callbacks that several uses of this class share.
    public final int kind;
    /**
     * Receiver or argument for every forwarded call. Its runtime type must match the cast in
     * whichever callback method is used, or that method throws ClassCastException.
     */
    public final Object target;

    /**
     * Stores the pair unchanged and checks nothing, so a kind that does not fit the target only
     * shows up when a callback runs.
     */
    public CallbackAdapter3(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object attach(FutureAdapter.Completer completer) {
        // Writes the completer into the listener's field so the listener can later settle the
        // future. The returned string only labels that future, using the listener's toString.
        RequestTracker.RequestCompleteListener listener = (RequestTracker.RequestCompleteListener) this.target;
        listener.completer = completer;
        return "RequestCompleteListener[" + listener + "]";
    }

    @Override
    public Object transform(Object obj) {
        return com.applovin.impl.sdk.ad.b.C((com.applovin.impl.sdk.ad.b) this.target, (y4_2) obj);
    }

    @Override
    public Object get() {
        // Builds the value from the task name in target on each call; nothing is cached at this
        // level.
        return io.bidmachine.ads.networks.adaptiverendering.f_2.d((Rendering.Phase.Event.Task.TaskName) this.target);
    }

    @Override
    public void invoke(Object obj) {
        // Kind 0 reports the playing state to an ExoPlayer listener. Any other kind treats target
        // as a SimpleBasePlayer state and obj as a media3 listener, so the listener passed in must
        // suit the branch.
        switch (kind) {
            case 0:
                ((Player.Listener) obj)
                        .onIsPlayingChanged(com.google.android.exoplayer2.j_2.s((PlayerState2) this.target));
                return;
            default:
                SimpleBasePlayer.y((SimpleBasePlayer.State) this.target, (Listener) obj);
                return;
        }
    }

    @Override
    public void onComplete(Task task) {
        // Ignores the task, including whether it failed, and acts only on the stored intent.
        com.google.firebase.messaging.N_2.a((Intent) this.target);
    }

    @Override
    public void onCompleted(GraphResponse graphResponse) {
        ContextCreateDialog.a((ContextCreateDialog) this.target, graphResponse);
    }

    @Override
    public void onMessage(Object message, BasicMessageChannel.Reply reply) {
        // Kinds 6, 9, 10 and 11 hand the message and its reply to a generated host API's static
        // handler, with target as the API instance. Kinds 7 and 12 use their own routes. Any other
        // kind, not just one, falls to the WebView route, so an unexpected kind is not rejected.
        switch (kind) {
            case 6:
                GeneratedCameraXLibrary.DeviceOrientationManagerHostApi.b((GeneratedCameraXLibrary.DeviceOrientationManagerHostApi) this.target,
                        message, reply);
                return;
            case 7:
                ((PigeonApiCamera2CameraInfo.Companion) null).a((PigeonApiCamera2CameraInfo) this.target, message, reply);
                return;
            case 9:
                GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi.a((GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi) this.target,
                        message, reply);
                return;
            case 10:
                Messages.GoogleSignInApi.e((Messages.GoogleSignInApi) this.target, message, reply);
                return;
            case 11:
                io.flutter.plugins.videoplayer.Messages.AndroidVideoPlayerApi.a((io.flutter.plugins.videoplayer.Messages.AndroidVideoPlayerApi) this.target,
                        message, reply);
                return;
            case 12:
                ((PigeonApiHttpAuthHandler.Companion) null).a((PigeonApiHttpAuthHandler) this.target, message, reply);
                return;
            default:
                ((PigeonApiWebView.Companion) null).k((PigeonApiWebView) this.target, message, reply);
                return;
        }
    }

    @Override
    public void reply(Object obj) {
        // Passes the raw reply value, together with the Kotlin function held in target, to the
        // static helper.
        PigeonApiObserver.a(obj, (Function1) this.target);
    }
}
