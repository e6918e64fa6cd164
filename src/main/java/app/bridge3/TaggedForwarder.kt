/*
 * Another multi-interface forwarder: each override casts target and passes its arguments to a
 * static helper, and kind only selects the Flutter message handler in onMessage. A target of the
 * wrong type makes a call throw ClassCastException.
 */
package app.bridge3

import android.content.SharedPreferences

import com.applovin.impl.j4_2
import com.renlarix.sdk.vast.VastAdRenderer
import com.renlarix.videoplayer.controller.FullscreenChangedListener
import com.smaato.sdk.core.util.fi.Predicate

import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.SimpleBasePlayer
import io.bidmachine.media3.common.Tracks
import io.bidmachine.media3.common.util.Clock
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.exoplayer.ExoPlayer
import io.bidmachine.media3.exoplayer.analytics.AnalyticsCollector
import io.bidmachine.utils.BMError
import io.bidmachine.utils.lazy.LazyValue
import io.bidmachine.v_2
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.flutter.plugins.camerax.PigeonApiCameraCharacteristics
import io.flutter.plugins.camerax.PigeonApiPendingRecording
import io.flutter.plugins.firebase.analytics.FirebaseAnalyticsHostApi
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.videoplayer.Messages
import io.flutter.plugins.webviewflutter.PigeonApiPermissionRequest
import io.flutter.plugins.webviewflutter.PigeonApiWebView
import io.reactivex.functions.Consumer

import org.apache.tika.sax.SafeContentHandler

class TaggedForwarder(
    val target: Any,
    val kind: Int,
) : Consumer<Any?>, Predicate<Any?>, j4_2.b, FullscreenChangedListener, LazyValue<Any?>, ListenerSet.Event<Any?>, Z7.f_2, BasicMessageChannel.MessageHandler<Any?>, SafeContentHandler.Output {
    /**
     * Lets RemoveKeyAction serve as an RxJava Consumer of SharedPreferences.
     */
    override fun accept(p0: Any?) = (target as RemoveKeyAction).invoke(p0 as SharedPreferences)
    override fun apply_2(p0: Any?): Any = ExoPlayer.Builder.p(target as AnalyticsCollector, p0 as Clock)
    override fun get(): Any = v_2.b(target as BMError)
    /**
     * Called per Player.Listener; forwards the target Tracks and that listener to
     * SimpleBasePlayer.F.
     */
    override fun invoke(p0: Any?) = SimpleBasePlayer.F(target as Tracks, p0 as Player.Listener)
    override fun onFullscreenChanged(p0: Boolean) = VastAdRenderer.g(target as VastAdRenderer, p0)
    /**
     * Target must be a Runnable; the flag and both values go to j4_2.b unchanged.
     */
    override fun a(p0: Boolean, p1: Any?, p2: Any?) = j4_2.b(target as Runnable, p0, p1, p2)
    /**
     * Kinds 7 to 13 pick the focus-metering, camera-characteristics, pending-recording, Firebase
     * Analytics, Firebase Auth, video-player or permission-request handler; any other kind goes to
     * the web-view handler, each getting the message and its reply.
     */
    override fun onMessage(p0: Any?, p1: BasicMessageChannel.Reply<Any?>) = when (kind) {
        7 -> GeneratedCameraXLibrary.FocusMeteringActionHostApi.a(target as GeneratedCameraXLibrary.FocusMeteringActionHostApi, p0, p1)
        8 -> PigeonApiCameraCharacteristics.b(target as PigeonApiCameraCharacteristics, p0, p1)
        9 -> PigeonApiPendingRecording.c(target as PigeonApiPendingRecording, p0, p1)
        10 -> FirebaseAnalyticsHostApi.s(target as FirebaseAnalyticsHostApi, p0, p1)
        11 -> GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi.m(target as GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi, p0, p1)
        12 -> Messages.VideoPlayerInstanceApi.f(target as Messages.VideoPlayerInstanceApi, p0, p1)
        13 -> PigeonApiPermissionRequest.a(target as PigeonApiPermissionRequest, p0, p1)
        else -> PigeonApiWebView.u(target as PigeonApiWebView, p0, p1)
    }
    /**
     * Case-insensitive match against the target string: target "Video" accepts "VIDEO" and
     * "video"; a null or non-String argument makes the cast throw.
     */
    override fun test(p0: Any?): Boolean = (target as String).equals(p0 as String, ignoreCase = true)
    /**
     * Passes the char range from off to off + len of data to SafeContentHandler.b on target.
     */
    override fun write(data: CharArray, off: Int, len: Int) = SafeContentHandler.b(target as SafeContentHandler, data, off, len)
}
