/*
 * Adapter that implements several callback interfaces and forwards each call to a static helper,
 * casting the stored target to the type that helper expects. Only the callback matching what
 * target actually holds can succeed; any other cast throws ClassCastException. For channel
 * messages, kind picks which generated host API decodes the message and sends the reply.
 */
package app.analytics

import io.bidmachine.BidMachine
import io.bidmachine.iab.mraid.MraidWebView
import io.bidmachine.iab.utils.VisibilityTracker
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.TrackSelectionParameters
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.flutter.plugins.camerax.PigeonApiProcessCameraProvider
import io.flutter.plugins.pathprovider.Messages
import io.flutter.plugins.webviewflutter.PigeonApiWebSettings
import guru.core.analytics.impl.UploadedBatchLogger

/**
 * One instance serves a single role, set by target and, for message handling, by kind; kind is
 * ignored by every other callback.
 */
public class MessageDispatcher(@JvmField val target: Any, @JvmField val kind: Int) : he.b<Any?>, LazyValue<Any?>, VisibilityTracker.Callback,
    ListenerSet.Event<Any?>, BasicMessageChannel.MessageHandler<Any?> {
    override fun accept(value: Any?){ (target as UploadedBatchLogger).invoke(value) }

    override fun get(): Any? = BidMachine.f(target as String)

    override fun invoke(listener: Any?) { io.bidmachine.media3.exoplayer.z_2.k(target as TrackSelectionParameters, listener as Player.Listener) }

    override fun onMessage(
        message: Any?,
        reply: BasicMessageChannel.Reply<Any?>,
    )
    {
        // kind selects which host API receives the message
        when (kind)
        {
            // Any kind other than 4, 5 or 6 falls to the web settings API, so an unexpected kind
            // still dispatches there instead of being dropped.
            4 -> GeneratedCameraXLibrary.DeviceOrientationManagerHostApi.c(
                target as GeneratedCameraXLibrary.DeviceOrientationManagerHostApi,
                message,
                reply
            )

            5 -> PigeonApiProcessCameraProvider.a(target as PigeonApiProcessCameraProvider,
                message,
                reply)

            6 -> Messages.PathProviderApi.d(target as Messages.PathProviderApi, message, reply)
            else -> PigeonApiWebSettings.q(target as PigeonApiWebSettings, message, reply)
        }
    }

    override fun onVisibilityChanged(visible: Boolean) { MraidWebView.a(target as MraidWebView, visible) }

}
