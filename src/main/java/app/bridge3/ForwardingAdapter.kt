/*
 * Lets one class satisfy many single-method callback interfaces: each override casts target to the
 * type that call expects and forwards the arguments to a static helper on that type. Where several
 * uses share one interface method (invoke, onMessage, onSuccess), kind picks the branch, and the
 * other overrides ignore it. A target that does not match the chosen call makes the cast throw
 * ClassCastException.
 */
package app.bridge3

import Q7.m_2
import Z6.P_2

import androidx.credentials.playservices.HiddenActivity

import com.applovin.impl.y4_2
import com.chartboost.sdk.impl.w1_2
import com.google.android.exoplayer2.u_2
import com.google.android.gms.tasks.OnSuccessListener
import com.renlarix.sdk.vast.VastAdRenderer
import com.renlarix.videoplayer.controller.ExternalFullscreenControlBridge
import com.smaato.sdk.core.util.fi.BiFunction
import com.smaato.sdk.video.vast.tracking.macro.MacroInjector

import io.bidmachine.ads.networks.gam.GAMLoader
import io.bidmachine.ads.networks.gam.InternalGAMAd
import io.bidmachine.media3.common.MediaMetadata
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.SimpleBasePlayer
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.flutter.plugins.camerax.PigeonApiCameraCharacteristics
import io.flutter.plugins.camerax.PigeonApiPendingRecording
import io.flutter.plugins.firebase.analytics.FirebaseAnalyticsHostApi
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.videoplayer.Messages
import io.flutter.plugins.webviewflutter.PigeonApiPermissionRequest
import io.reactivex.functions.Consumer

import net.pubnative.lite.sdk.utils.browser.BrowserActivity

class ForwardingAdapter(
    val target: Any,
    val kind: Int,
) : Consumer<Any?>, OnSuccessListener<Any?>, BiFunction<Any?, Any?, Any?>, m_2.a_2, r.a_2, ExternalFullscreenControlBridge, LazyValue<Any?>, ListenerSet.Event<Any?>, BasicMessageChannel.Reply<Any?>, BasicMessageChannel.MessageHandler<Any?>, v9.a_2.a_3, BrowserActivity.WebViewCloseListener, p2.j_2.a_2 {
    /**
     * Keeps only the list as target, with kind 18, which matches no numbered branch, so kind-based
     * methods take their else branches; source is not stored.
     */
    constructor(
        source: u2.b.a_2,
        other: List<*>,
    ) : this(other, 18)

    /**
     * Lets ErrorLogger serve as an RxJava Consumer; the argument must be a Throwable.
     */
    override fun accept(p0: Any?) = (target as ErrorLogger).invoke(p0 as Throwable)
    override fun apply_2(p0: Any?): Any = com.applovin.impl.sdk.ad.b.L(target as com.applovin.impl.sdk.ad.b, p0 as y4_2)
    override fun b(b: v9.b) {
        val handler = target as j9.d_2
        // The lock keeps the three steps together against other code locking the same handler; c
        // is reassigned before c.c is called, so that call uses the new value.
        synchronized(handler) {
            handler.c = b.get() as H8.b
            handler.q()
            handler.c.c(handler.b)
        }
    }
    /**
     * Nothing is memoized here, so every get() forwards again.
     */
    override fun get(): Any = GAMLoader.c(target as InternalGAMAd)
    override fun invoke(p0: Any?) {
        // Kind 4 passes the f field of target to each Player.Listener; kind 8 hands the metadata
        // and listener to SimpleBasePlayer.g0.
        when (kind) {
            4 -> (p0 as u_2.c_2).onPlayerErrorChanged((target as P_2).f)
            8 -> SimpleBasePlayer.g0(target as MediaMetadata, p0 as Player.Listener)
            else -> p0 as u2.b
        }
    }
    override fun onFullscreenChangeStarted(p0: Boolean, p1: () -> Unit) = VastAdRenderer.d(target as VastAdRenderer, p0, p1)
    /**
     * Flutter message-channel entry: kinds 10 to 14 pick the camera, pending-recording, Firebase
     * Analytics, Firebase Auth or video-player handler, and any other kind the permission-request
     * one; each gets the message and its reply callback.
     */
    override fun onMessage(p0: Any?, p1: BasicMessageChannel.Reply<Any?>) = when (kind) {
        10 -> PigeonApiCameraCharacteristics.a(target as PigeonApiCameraCharacteristics, p0, p1)
        11 -> PigeonApiPendingRecording.b(target as PigeonApiPendingRecording, p0, p1)
        12 -> FirebaseAnalyticsHostApi.m(target as FirebaseAnalyticsHostApi, p0, p1)
        13 -> GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi.g(target as GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi, p0, p1)
        14 -> Messages.VideoPlayerInstanceApi.c(target as Messages.VideoPlayerInstanceApi, p0, p1)
        else -> PigeonApiPermissionRequest.b(target as PigeonApiPermissionRequest, p0, p1)
    }
    override fun onSuccess(p0: Any?) {
        // Kind 1 forwards the result to w1_2.a; any other kind hands it to target's own invoke.
        when (kind) {
            1 -> w1_2.a(target as _c, p0)
            else -> {
                HiddenActivity.d
                (target as P1.c_2).invoke(p0)
            }
        }
    }
    override fun onWebViewCloseRequested() = BrowserActivity.b(target as BrowserActivity)
    override fun reply(p0: Any?) = GeneratedCameraXLibrary.FocusMeteringResultFlutterApi.a(target as GeneratedCameraXLibrary.FocusMeteringResultFlutterApi.Reply<*>, p0)
    override fun apply(p0: Any?, p1: Any?): Any = MacroInjector.a(target as MacroInjector, p0 as Map.Entry<*, *>, p1 as String)
}
