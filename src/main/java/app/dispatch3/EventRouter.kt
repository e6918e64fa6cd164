/*
 * Adapts a stored target to several callback interfaces, picking the behavior from the interface
 * method called and, within some methods, from kind. Each method casts target to the type its call
 * needs and forwards the incoming value to that object or to a static helper. Message handlers
 * route channel traffic to one of several generated host APIs. Other methods record a completer on
 * a capture session, report load errors, or set a device flag.
 */
package app.dispatch3

import app.analytics.PlaybackListener
import app.bridge4.FallbackLoadFunction
import app.mediasource.LoadData
import app.mediasource.LoadInfo
import io.bidmachine.Executable
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.exoplayer.D_2
import io.bidmachine.media3.exoplayer.T_2
import io.bidmachine.protobuf.sdk.Device
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.flutter.plugins.camerax.PigeonApiCameraSize
import io.flutter.plugins.camerax.PigeonApiRecorder
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore
import io.flutter.plugins.inapppurchase.Messages
import io.flutter.plugins.webviewflutter.PigeonApiView
import io.flutter.plugins.webviewflutter.PigeonApiWebViewClient
import java.io.IOException

class EventRouter(val target: Any, val kind: Int) : app.futures.CallbackFutures.CctBackend, app.functions.ActionSource, Executable<Any?>, ListenerSet.Event<Any?>, BasicMessageChannel.Reply<Any?>, BasicMessageChannel.MessageHandler<Any?>, app.mediautil.SdkInitializer.SdkInitializerListener {
    /**
     * Only the load data is stored, with kind 12. All the other parameters are discarded, and
     * because 12 is not 3, invoke reports the data through onLoadError.
     */
    constructor(eventTime: PlaybackListener.EventContext, loadInfo: LoadInfo, data: LoadData, error: IOException, wasCanceled: Boolean) : this(data, 12)

    override fun attachCompleter(completer: app.futures.CallbackFutures.Completer): Any {
        val session = target as CaptureSession
        // Storing the completer on the session lets that session complete the returned future
        // later. A second attach replaces the first completer.
        session.captureCompleter = completer
        return "CaptureCompleteFuture"
    }

    /**
     * Kind 3 forwards to a static helper on the target's type. Any other kind treats target as
     * LoadData and sends it to the listener as a load error.
     */
    override fun invoke(listener: Any?) {
        when (kind) {
            3 -> D_2.s((target as T_2), listener as Player.Listener)
            else -> {
                val event = target as LoadData
                (listener as PlaybackListener).onLoadError(event)
            }
        }
    }

    override fun reply(reply: Any?) {
        when (kind) {
            4 -> {
                GeneratedCameraXLibrary.PendingRecordingFlutterApi.a((target as GeneratedCameraXLibrary.PendingRecordingFlutterApi.Reply<Any?>), reply)
            }
            else -> {
                val reply2 = reply
                // The cast to a function type cannot check its parameter type at runtime. Only a
                // non-function target fails at this point.
                val reply3 = target as (Any?) -> Unit
                PigeonApiWebViewClient.i(reply2, reply3)
            }
        }
    }

    override fun apply(t: Any?): Any? {
        val message = t
        val handler = target as FallbackLoadFunction
        // A null result passes the nullable cast. A non-null result that is not a List throws
        // ClassCastException.
        return handler.invoke(message) as List<*>?
    }

    /**
     * Kinds 5 to 9 each choose a host API, and every other kind goes to the view API. Target must
     * be the API type that its kind selects.
     */
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (kind) {
            9 -> {
                val payload = message
                val responseHandler = reply
                Messages.InAppPurchaseApi.k((target as Messages.InAppPurchaseApi), payload, responseHandler)
            }
            5 -> {
                val payload3 = message
                val responseHandler3 = reply
                PigeonApiCameraSize.Companion.a((target as PigeonApiCameraSize), payload3, responseHandler3)
            }
            6 -> {
                val payload4 = message
                val responseHandler4 = reply
                PigeonApiRecorder.Companion.d((target as PigeonApiRecorder), payload4, responseHandler4)
            }
            7 -> {
                val payload5 = message
                val responseHandler5 = reply
                GeneratedAndroidFirebaseAuth.MultiFactoResolverHostApi.a(target as GeneratedAndroidFirebaseAuth.MultiFactoResolverHostApi, payload5, responseHandler5)
            }
            8 -> {
                val payload6 = message
                val responseHandler6 = reply
                GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi.o(target as GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi, payload6, responseHandler6)
            }
            else -> {
                val payload7 = message
                val responseHandler7 = reply
                PigeonApiView.Companion.e((target as PigeonApiView), payload7, responseHandler7)
            }
        }
    }

    /**
     * The when has only an else branch, so every kind sets the do-not-disturb flag from the
     * Boolean input.
     */
    override fun execute(input: Any?) {
        when (kind) {
            else -> ((target) as Device.Builder).setDnd((input) as Boolean)
        }
    }
}
