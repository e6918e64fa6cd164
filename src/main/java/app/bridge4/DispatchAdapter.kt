/*
 * One object serves many callback interfaces: each method casts the stored target to the type its
 * case needs and forwards the call to a static helper or method. The kind number fixed at
 * construction picks a branch only in the methods that have several; single-body methods ignore
 * it. A kind paired with the wrong target type fails with ClassCastException when the callback
 * fires, not at construction.
 */
package app.bridge4

import com.applovin.impl.j4_2
import com.applovin.impl.y4_2
import com.applovin.mediation.adapter.MaxAdapter
import com.google.android.gms.tasks.OnSuccessListener
import com.renlarix.sdk.MuteChangedListener
import com.renlarix.sdk.vast.VastAdRenderer
import guru.core.analytics.impl.ActiveWorker
import io.bidmachine.AdRequest
import io.bidmachine.BidMachineFetcher
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.SimpleBasePlayer
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.flutter.plugins.firebase.analytics.FirebaseAnalyticsHostApi
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.videoplayer.Messages
import io.flutter.plugins.webviewflutter.PigeonApiWebView

class DispatchAdapter(val target: Any?, val kind: Int) : Wd.b<Any?, Any?>, OnSuccessListener<Any?>, Q7.m_2.a_2<Any?>, j4_2.b, MaxAdapter.OnCompletionListener, r.a_2<Any?, Any?>, MuteChangedListener, LazyValue<Any?>, ListenerSet.Event<Any?>, BasicMessageChannel.MessageHandler<Any?>, p2.j_2.a_2<Any?> {

    /**
     * Drops the source, keeps only the data as target and fixes kind 15, so invoke takes its else
     * branch and hands that data to each listener.
     */
    constructor(source: u2.b.a_2, data: t2.d_2) : this(data, 15)

    override fun a(success: Boolean, result: Any?, extra: Any?) {
        j4_2.e(target as j4_2.a_2, success, result, extra)
    }

    override fun apply_2(value: Any?): Any? {
        // Kind 0 maps the value through the worker's mapper; every other kind, 15 included, casts
        // the value to y4_2 for the static helper.
        return when (kind) {
            0 -> (target as ActiveWorker.SuccessResultMapper).invoke(value) as androidx.work.p_2.a_2
            else -> com.applovin.impl.sdk.ad.b.y(target as com.applovin.impl.sdk.ad.b, value as y4_2)
        }
    }

    override fun `get`(): Any? {
        // Only kind 7 expects an AdRequest target; any other kind expects the displays type.
        return when (kind) {
            7 -> BidMachineFetcher.b(target as AdRequest)
            else -> io.bidmachine.displays.c_2.a_2.a(target as io.bidmachine.displays.c_2.a_2)
        }
    }

    override fun invoke(listener: Any?) {
        // Kinds 2 and 9 deliver player events; every other kind, such as 15 from the secondary
        // constructor, calls the listener with the data.
        when (kind) {
            2 -> (listener as com.google.android.exoplayer2.u_2.c_2).onCues(target as C7.d_2)
            9 -> SimpleBasePlayer.k(target as SimpleBasePlayer.State, listener as Player.Listener)
            else -> (listener as u2.b).a(target as t2.d_2)
        }
    }

    override fun onCompletion(status: MaxAdapter.InitializationStatus, message: String?) {
        com.applovin.impl.mediation.e_2.b(target as j4_2, status, message)
    }

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        // Kinds 10 to 13 each select one channel handler; any other kind reaches the web view
        // handler, with message and reply passed unchanged.
        when (kind) {
            10 -> GeneratedCameraXLibrary.ImageAnalysisHostApi.a(target as GeneratedCameraXLibrary.ImageAnalysisHostApi, message, reply)
            11 -> FirebaseAnalyticsHostApi.Companion.o(target as FirebaseAnalyticsHostApi, message, reply)
            12 -> GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi.k(target as GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi, message, reply)
            13 -> Messages.VideoPlayerInstanceApi.g(target as Messages.VideoPlayerInstanceApi, message, reply)
            else -> PigeonApiWebView.Companion.x(target as PigeonApiWebView, message, reply)
        }
    }

    override fun onMutedChanged(muted: Boolean) {
        val t = target as VastAdRenderer
        VastAdRenderer.c(t, muted)
    }

    override fun onSuccess(result: Any?) {
        (target as P1.b).invoke(result)
    }
}
