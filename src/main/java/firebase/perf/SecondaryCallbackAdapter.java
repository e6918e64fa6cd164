/*
 * One object serves as any of ten callback interfaces, and each shown method forwards the payload
 * to a single call. Only invoke and onMessage read kind, and each reads it on its own terms. Kind
 * 1 or 5 picks a player branch in invoke, kind 8 or 9 picks a message handler in onMessage, and
 * every other value takes that method's default branch. The remaining methods ignore kind and cast
 * payload to one fixed type, so a payload built for another role throws ClassCastException when
 * they run.
 */
package firebase.perf;

import exoplayback.PlayerState2;

import com.appsflyer.internal.AFa1tSDK;
import com.appsflyer.internal.AFd1vSDK;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.perf.config.RemoteConfigManager;

import io.bidmachine.Executable;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.trackselection.ExoTrackSelection;
import io.bidmachine.media3.exoplayer.trackselection.RandomTrackSelection;
import io.bidmachine.media3.exoplayer.trackselection.TrackSelectionUtil;
import io.bidmachine.protobuf.sdk.ContextualData;
import io.bidmachine.utils.lazy.LazyValue;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthUser;
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth;
import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi;
import io.flutter.plugins.webviewflutter.PigeonApiCookieManager;
import io.flutter.plugins.webviewflutter.PigeonApiWebSettings;

import playerstate.PlayerState;
import player.PlayerApi;
import surface.CameraSurfaceProvider;
import sdkinit.SdkInitializer;

public final class SecondaryCallbackAdapter implements OnFailureListener, CameraSurfaceProvider.CameraSurfaceListener,
        AFd1vSDK.AFa1ySDK, LazyValue, Executable, ListenerSet.Event,
        TrackSelectionUtil.AdaptiveTrackSelectionFactory, OnCompleteListener,
        BasicMessageChannel.MessageHandler, SdkInitializer.SdkInitializerListener {
    public final Object payload;
    public final int kind;

    /**
     * Takes payload before kind, the reverse of DispatchTask's argument order.
     */
    public SecondaryCallbackAdapter(Object obj, int i) {
        kind = i;
        payload = obj;
    }

    @Override // io.bidmachine.media3.exoplayer.trackselection.TrackSelectionUtil.AdaptiveTrackSelectionFactory
    public ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory) payload, definition);
    }

    /**
     * Unboxes the Float argument, so a null argument throws NullPointerException before setWp is
     * reached.
     */
    @Override // io.bidmachine.Executable
    public void execute(Object obj) {
        float floatValue = ((Float) obj).floatValue();
        ((ContextualData.ImpressionData.Builder) payload).setWp(floatValue);
    }

    @Override // io.bidmachine.utils.lazy.LazyValue
    public Object get() {
        return io.bidmachine.f_2.b((io.bidmachine.d_2) payload);
    }

    /**
     * Kind 1 reads playerError from a PlayerState2 payload, and kind 5 passes a
     * SimpleBasePlayer.State and the listener to Y. Any other kind, including 8 and 9, treats the
     * payload as a PlayerState and the listener as a PlayerApi.Listener.
     */
    @Override // io.bidmachine.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        switch (kind) {
            case 1:
                ((com.google.android.exoplayer2.u_2.c_2) obj).onPlayerError(((PlayerState2) payload).playerError);
                return;
            case 5:
                SimpleBasePlayer.Y((SimpleBasePlayer.State) payload, (Player.Listener) obj);
                return;
            default:
                ((PlayerApi.Listener) obj).onPlayerError(((PlayerState) payload).playerError);
                return;
        }
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        FlutterFirebaseAuthUser.s((GeneratedAndroidFirebaseAuth.VoidResult) payload, task);
    }

    @Override
    public void onConfigurationChanged(boolean z) {
        AFa1tSDK.a((AFa1tSDK) payload, z);
    }

    /**
     * Passes the payload and the exception straight through with no kind check, so the payload
     * must be a RemoteConfigManager.
     */
    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception exc) {
        RemoteConfigManager.a((RemoteConfigManager) payload, exc);
    }

    /**
     * Kind 8 routes the message to the shared-preferences async API, kind 9 to the cookie manager
     * API, and any other kind to the web settings API; the reply object is passed through
     * unchanged.
     */
    @Override // io.flutter.plugin.common.BasicMessageChannel.MessageHandler
    public void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        switch (kind) {
            case 8:
                SharedPreferencesAsyncApi.Companion.c((SharedPreferencesAsyncApi) payload, obj, reply);
                return;
            case 9:
                ((PigeonApiCookieManager.Companion) null).d((PigeonApiCookieManager) payload, obj, reply);
                return;
            default:
                ((PigeonApiWebSettings.Companion) null).i((PigeonApiWebSettings) payload, obj, reply);
                return;
        }
    }
}
