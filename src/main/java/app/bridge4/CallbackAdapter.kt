/*
 * Routes callbacks from several unrelated listener interfaces to static helpers, so one object can
 * act as a Task completion listener, a message-channel handler or reply, a lazy value, a
 * listener-set event or a close listener. Each override casts the stored target to the type its
 * helper needs and passes the callback's arguments through. Only get, invoke and onMessage use the
 * marker to pick a helper; the other overrides ignore it. A target of the wrong type throws
 * ClassCastException when that callback fires, not when the object is built.
 */
package app.bridge4

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import io.bidmachine.W_2
import io.bidmachine.ads.networks.gam_dynamic.WaterfallLoader
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.flutter.plugins.camerax.PigeonApiFallbackStrategy
import io.flutter.plugins.camerax.PigeonApiSystemServicesManager
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthPlugin
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.pathprovider.Messages
import io.flutter.plugins.webviewflutter.PigeonApiWebResourceRequest

import net.pubnative.lite.sdk.interstitial.activity.HyBidInterstitialActivity
import net.pubnative.lite.sdk.views.CloseableContainer

/**
 * target and marker must be chosen together, because any marker not listed in get, invoke or
 * onMessage falls through to that method's last branch.
 */
class CallbackAdapter(
    private val target: Any,
    private val marker: Int
) : Wd.a_2<Any?>,
    LazyValue<Any?>,
    ListenerSet.Event<Any?>,
    BasicMessageChannel.MessageHandler<Any?>,
    OnCompleteListener<Any?>,
    BasicMessageChannel.Reply<Any?>,
    CloseableContainer.OnCloseListener {

    /**
     * Null or non-Boolean input fails the cast before NetworkStateHandler runs.
     */
    override fun accept(t: Any?) {
        (target as NetworkStateHandler).invoke(t as Boolean)
    }

    override fun get(): Any? {
        // Markers 1 and 2 pick their helpers; every other value, 0 included, reads the target as a
        // WaterfallLoader.
        return when (marker) {
            1 -> io.bidmachine.d_2.d_3.d(this.target as io.bidmachine.d_2)
            2 -> W_2.b(this.target as String)
            else -> WaterfallLoader.a(this.target as WaterfallLoader)
        }
    }

    override fun invoke(p: Any?) {
        // Only marker 4 takes the first helper; any other value treats the target as an EventTime
        // for DefaultAnalyticsCollector.K.
        when (this.marker) {
            4 -> io.bidmachine.media3.exoplayer.D_2.d_2.h(
                this.target as io.bidmachine.media3.exoplayer.D_2.d_2,
                p as Player.Listener
            )
            else -> DefaultAnalyticsCollector.K(this.target as AnalyticsListener.EventTime, p as AnalyticsListener)
        }
    }

    override fun onClose() {
        (this.target as HyBidInterstitialActivity).closeButtonClicked()
    }

    override fun onComplete(aTask: Task<Any?>) {
        FlutterFirebaseAuthPlugin.K(
            this.target as GeneratedAndroidFirebaseAuth.VoidResult,
            aTask
        )
    }

    override fun onMessage(aMessage: Any?, aReply: BasicMessageChannel.Reply<Any?>) {
        // Marker 6 goes to RecorderHostApi, 8 to the system services API and 7 to the fallback
        // strategy; any other value treats the target as the path provider API, and the reply is
        // handed on so the helper answers the channel.
        when (this.marker) {
            6 -> GeneratedCameraXLibrary.RecorderHostApi.c(
                this.target as GeneratedCameraXLibrary.RecorderHostApi,
                aMessage,
                aReply
            )
            8 -> PigeonApiSystemServicesManager.c(
                this.target as PigeonApiSystemServicesManager,
                aMessage,
                aReply
            )
            7 -> PigeonApiFallbackStrategy.c(this.target as PigeonApiFallbackStrategy, aMessage, aReply)
            else -> Messages.PathProviderApi.a(this.target as Messages.PathProviderApi, aMessage, aReply)
        }
    }

    override fun reply(aReply: Any?) {
        PigeonApiWebResourceRequest.a(aReply, this.target as Function1<Result<Unit>, Unit>)
    }
}
