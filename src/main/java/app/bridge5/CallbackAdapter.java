/*
 * Stores a target object and a kind code, and presents them through several callback interfaces.
 * Each callback method casts the target to the type it needs and forwards it to a helper or a
 * listener. Only invoke and onMessage read kind. The kind and the target's type must therefore
 * match the interface the instance is used through; a mismatch surfaces as a ClassCastException.
 */
package app.bridge5;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import futures.FutureAdapter;

import io.bidmachine.Executable;
import io.bidmachine.c0_2;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.protobuf.sdk.ContextualData;
import io.bidmachine.utils.lazy.LazyValue;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.firebase.performance.FlutterFirebasePerformancePlugin;
import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi;
import io.flutter.plugins.webviewflutter.PigeonApiCookieManager;
import io.flutter.plugins.webviewflutter.PigeonApiWebSettingsCompat;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function1;

// Callback adapters to bridge different interface signatures
public final class CallbackAdapter implements playback.ListenerSet.Event, FutureAdapter.Resolver, LazyValue,
        Executable, ListenerSet.Event, OnCompleteListener, BasicMessageChannel.MessageHandler,
        BasicMessageChannel.Reply, mediautil.ListenerSet.Event {
    /**
     * In invoke, kind 0 and 4 pick their own branches; in onMessage, kind 6 does. Every other
     * value falls to the default branch of whichever switch runs.
     */
    public final int kind;
    public final Object target;

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object attachCompleter(FutureAdapter.Completer completer) {
        // Puts the completer into the AtomicReference target, where other code holding the same
        // reference can complete it. The constant string is the value this resolver returns.
        AtomicReference atomicReference = (AtomicReference)this.target;
        atomicReference.set(completer);
        return "mReleasedFuture";
    }

    @Override
    public void execute(Object object) {
        c0_2.c((ContextualData.ImpressionData.Builder) this.target, object);
    }

    @Override
    public Object get() {
        return io.bidmachine.f_2.c((io.bidmachine.d_2) this.target);
    }

    @Override
    public void invoke(Object listener) {
        // Kind 0 sends the tracks from an exoplayer PlaybackInfo target to its listener, and 4
        // passes the state and listener to SimpleBasePlayer.l. Any other kind sends the tracks
        // from a mediaplayer PlaybackInfo to a mediacommon listener.
        switch (kind) {
            case 0:
                ((com.google.android.exoplayer2.u_2.c_2) listener)
                        .onTracksChanged(((PlaybackInfo) this.target).trackSelectorResult.tracks);
                return;
            case 4:
                SimpleBasePlayer.l((SimpleBasePlayer.State) this.target, (Player.Listener) listener);
                return;
            default:
                ((mediacommon.Player.Listener) listener)
                        .onTracksChanged(((mediaplayer.PlaybackInfo) this.target).trackSelectorResult.tracks);
                return;
        }
    }

    @Override
    public void onComplete(Task task) {
        FlutterFirebasePerformancePlugin.e((MethodChannel.Result) this.target, task);
    }

    @Override
    public void onMessage(Object o, BasicMessageChannel.Reply reply) {
        // Kind 6 routes the message and its reply to the shared-preferences API; every other kind
        // routes them to the cookie-manager API.
        switch (kind) {
            case 6:
                SharedPreferencesAsyncApi.Companion.l((SharedPreferencesAsyncApi) target, o, reply);
                return;
            default:
                ((PigeonApiCookieManager.Companion) null).a((PigeonApiCookieManager) target, o, reply);
                return;
        }
    }

    @Override
    public void reply(Object object) {
        // The target must be a Function1. The reply object and the target are both passed to
        // PigeonApiWebSettingsCompat.a.
        PigeonApiWebSettingsCompat.a(object, (Function1) this.target);
    }
}
