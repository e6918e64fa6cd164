/*
 * Routes callbacks from window insets, ad executables, lazy values, player listener sets and
 * message channels to one stored target, using kind only where a method has several possible
 * destinations. onApplyInsets, execute and reply ignore kind, and each fixes the target type it
 * needs. get, invoke and onMessage switch on kind and cast target for the chosen branch.
 */
package ad.bridge;

import android.view.View;

import com.unity3d.ads.adplayer.AndroidWebViewContainer;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.Executable;
import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParamsKt;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.utils.BMError;
import io.bidmachine.utils.lazy.LazyValue;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.firebase.analytics.FirebaseAnalyticsHostApi;
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth;
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore;
import io.flutter.plugins.inapppurchase.InAppPurchaseApi;
import io.flutter.plugins.webviewflutter.PigeonApiWebChromeClient;

import kotlin.jvm.functions.Function1;

import media.Playback;
import mediautil.ListenerRegistry;

import viewcompat.InsetsCompat;
import viewcompat.InsetsListener;

public final class TaggedForwarder implements ListenerRegistry.EventHandler, LazyValue, InsetsListener, Executable, ListenerSet.Event, BasicMessageChannel.MessageHandler, BasicMessageChannel.Reply {

    /**
     * Cast on every call to whatever type the called method or branch needs; no method checks it
     * first.
     */
    public final Object target;
    public final int kind;

    public TaggedForwarder(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public InsetsCompat onApplyInsets(View view, InsetsCompat insets) {
        // Returns the helper's result unchanged as the insets for this view.
        return AndroidWebViewContainer.b((AndroidWebViewContainer) target, view, insets);
    }

    @Override
    public void execute(Object value) {
        // Ignores kind; target must be a BMError and value the AdProcessCallback that receives it.
        io.bidmachine.e_2.d_2.j((BMError) target, (AdProcessCallback) value);
    }

    @Override
    public Object get() {
        // Kind 2 reads a cache type target; every other kind treats target as a String.
        switch (kind) {
            case 2:
                return AdaptiveRenderingParamsKt.a((Rendering.CacheType) target);
            default:
                return io.bidmachine.Z_2.c((String) target);
        }
    }

    @Override
    public void invoke(Object value) {
        switch (kind) {
            case 0:
                // Kind 0 gives a listener the snapshot's playback parameters; any other kind needs
                // a SimpleBasePlayer state target.
                PlaybackSnapshot playerState = (PlaybackSnapshot) target;
                ((Playback.Listener) value).onPlaybackParametersChanged(playerState.playbackParameters);
                return;
            default:
                SimpleBasePlayer.e((SimpleBasePlayer.State) target, (Player.Listener) value);
                return;
        }
    }

    @Override
    public void onMessage(Object value, BasicMessageChannel.Reply reply) {
        // Kind 7 goes to analytics, 8 to auth, 9 to Firestore and every other kind to the in-app
        // purchase API, with message and reply passed through unchanged.
        switch (kind) {
            case 7:
                FirebaseAnalyticsHostApi.Companion.d((FirebaseAnalyticsHostApi) target, value, reply);
                return;
            case 8:
                GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi.w((GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi) target, value, reply);
                return;
            case 9:
                GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi.l((GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi) target, value, reply);
                return;
            default:
                InAppPurchaseApi.Companion.a((InAppPurchaseApi) target, value, reply);
                return;
        }
    }

    @Override
    public void reply(Object value) {
        // Ignores kind; target must be a Kotlin Function1, passed after the reply value.
        PigeonApiWebChromeClient.k(value, (Function1) target);
    }
}
