/*
 * Wraps one target and a kind so that one class can answer many listener interfaces; each method
 * casts target and forwards. Only invoke and onMessage branch on kind; the other methods ignore
 * it, so an instance must be used through the interface whose cast fits its target. attach and
 * onSuccess hold the only logic of their own. attach publishes a completion object through a
 * shared AtomicReference, and onSuccess acts on its result only when a check on the messaging
 * instance passes.
 */
package app.bridge5;

import com.appsflyer.internal.AFa1tSDK;
import com.appsflyer.internal.AFf1mSDK;
import com.appsflyer.internal.AFf1nSDK;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.smaato.sdk.core.appconfigcheck.AppConfigChecker;
import com.smaato.sdk.core.util.fi.Predicate;

import camera.ScreenFlashCompletion;

import events.CameraSurfaceProvider;

import futures.FutureAdapter;

import io.bidmachine.Executable;
import io.bidmachine.c0_2;
import io.bidmachine.media3.common.Player.Listener;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.protobuf.sdk.ContextualData;
import io.bidmachine.utils.lazy.LazyValue;
import io.flutter.embedding.android.KeyChannelResponder;
import io.flutter.embedding.android.KeyboardManager;
import io.flutter.embedding.engine.systemchannels.KeyEventChannel;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.camerax.GeneratedCameraXLibrary;
import io.flutter.plugins.camerax.PigeonApiImageCapture;
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthUser;
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth;
import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi;
import io.flutter.plugins.webviewflutter.PigeonApiCookieManager;
import io.flutter.plugins.webviewflutter.PigeonApiWebSettingsCompat;

import java.util.concurrent.atomic.AtomicReference;

public final class DelegatingHandler implements CameraSurfaceProvider.CameraSurfaceListener, Predicate, AFf1mSDK,
        OnSuccessListener, LazyValue, Executable, ListenerSet.Event, KeyEventChannel.EventResponseHandler,
        BasicMessageChannel.MessageHandler, OnCompleteListener, FutureAdapter.CctBackend {
    // Selects the delegate for callbacks that several uses of this class share.
    public final int kind;
    /**
     * Cast differently by each callback: to an AtomicReference in attach, to a FirebaseMessaging
     * in onSuccess, and so on. A mismatched target throws ClassCastException when that callback
     * runs.
     */
    public final Object target;

    public DelegatingHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object attach(FutureAdapter.Completer completer) {
        // Wraps the completer so that whoever reads the AtomicReference can finish the future.
        ScreenFlashCompletion completion = new ScreenFlashCompletion(completer);
        ((AtomicReference) this.target).set(completion);
        return "OnScreenFlashUiApplied";
    }

    @Override
    public void execute(Object o) {
        c0_2.b((ContextualData.ImpressionData.Builder) this.target, o);
    }

    @Override
    public Object get() {
        return io.bidmachine.f_2.a((io.bidmachine.d_2) this.target);
    }

    @Override
    public void invoke(Object o) {
        // Kind 0 delivers the stored metadata to an ExoPlayer listener. Every other kind treats
        // target as a SimpleBasePlayer state and obj as a media3 listener.
        switch (kind) {
            case 0:
                ((Player.Listener) o).onMediaMetadataChanged((MediaMetadata) this.target);
                return;
            default:
                SimpleBasePlayer.H((SimpleBasePlayer.State) this.target, (Listener) o);
                return;
        }
    }

    @Override
    public void onComplete(Task task) {
        // Passes the task whether it succeeded or failed; the helper tells the two cases apart,
        // given the result object held in target.
        FlutterFirebaseAuthUser.y((GeneratedAndroidFirebaseAuth.Result) this.target, task);
    }

    @Override
    public void onFrameworkResponse(boolean z) {
        // Relays the framework's handled flag unchanged to the callback waiting in target.
        KeyChannelResponder.a((KeyboardManager.Responder.OnKeyEventHandledCallback) this.target, z);
    }

    @Override
    public void onMessage(Object message, BasicMessageChannel.Reply reply) {
        // Kinds 8 and 11 go to static host API handlers, and kinds 9 and 12 go to their companion
        // routes. Every other kind reaches the web settings route, so an unlisted kind is not
        // rejected.
        switch (kind) {
            case 8:
                GeneratedCameraXLibrary.CameraHostApi.a((GeneratedCameraXLibrary.CameraHostApi) this.target, message, reply);
                return;
            case 9:
                ((PigeonApiImageCapture.Companion) null).b((PigeonApiImageCapture) this.target, message, reply);
                return;
            case 11:
                SharedPreferencesAsyncApi.Companion.j((SharedPreferencesAsyncApi) this.target, message, reply);
                return;
            case 12:
                ((PigeonApiCookieManager.Companion) null).e((PigeonApiCookieManager) this.target, message, reply);
                return;
            default:
                ((PigeonApiWebSettingsCompat.Companion) null).a((PigeonApiWebSettingsCompat) this.target, message, reply);
                return;
        }
    }

    @Override
    public void onRemoteConfigUpdateFinished(AFf1nSDK sdk) {
        AFa1tSDK.c((AFa1tSDK) this.target, sdk);
    }

    @Override
    public void onSuccess(Object obj) {
        // The success value must be of the cast type; anything else throws ClassCastException
        // here.
        com.google.firebase.messaging.L_2 result = (com.google.firebase.messaging.L_2) obj;
        // Calls f on the result only when the check on the messaging instance's f field returns
        // true; otherwise the success value is dropped without effect.
        if (((FirebaseMessaging) this.target).f.b()) {
            result.f();
        }
    }

    @Override
    public boolean test(Object obj) {
        // Returns the static check's verdict for the class passed in, with target as the checker,
        // so the predicate only accepts Class inputs.
        return AppConfigChecker.b((AppConfigChecker) this.target, (Class) obj);
    }
}
