/*
 * Adapts one object, held in target, to consumer, lazy-value, executable and Flutter
 * message-channel interfaces so it can be passed wherever any of them is expected. Each method
 * casts target and delegates the call; kind picks the cast where a method has several uses, and
 * unlisted values take the else branch. Kind 2 of onMessage does its own work: it answers a
 * channel request by reading a string from ArgumentsService and always replies once, with either
 * the value or an error description. Casts are checked only at call time, so a mismatched target
 * surfaces as ClassCastException inside the callback.
 */
package ad.bridge

import app.launcharguments.ArgumentsService
import app.launcharguments.CamcorderProfileAdapter
import callbacks.ResultConsumer
import com.smaato.sdk.video.fi.NonNullConsumer
import com.smaato.sdk.video.vast.buildlight.VastResult
import guru.core.analytics.impl.ActiveWorker
import handlers.FeatureHandler
import io.bidmachine.AdRequest
import io.bidmachine.Executable
import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParams
import io.bidmachine.media3.common.util.Clock
import io.bidmachine.media3.exoplayer.ExoPlayer
import io.bidmachine.media3.exoplayer.analytics.AnalyticsCollector
import io.bidmachine.protobuf.rendering.Rendering
import io.bidmachine.protobuf.sdk.Device
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore
import io.flutter.plugins.inapppurchase.InAppPurchaseApi
import io.flutter.plugins.webviewflutter.AndroidWebkitLibraryPigeonInstanceManager
import io.flutter.plugins.webviewflutter.AndroidWebkitLibraryPigeonInstanceManagerApi
import io.flutter.plugins.webviewflutter.PigeonApiView
import io.flutter.plugins.webviewflutter.PigeonApiX509Certificate
import media.ListenerQueue
import player.EventFlags
import player.Playback
import java.util.concurrent.BlockingQueue
import kotlin.jvm.functions.Function1

/**
 * Forwards each callback to [target]; [kind] selects the branch where one callback serves several uses.
 */
class ReplyingAdapter(
    val target: Any,
    val kind: Int,
) : ListenerQueue.IterationFinishedHandler,
    FeatureHandler,
    BasicMessageChannel.MessageHandler<Any?>,
    LazyValue<Any?>,
    NonNullConsumer<Any?>,
    Executable<Any?>,
    ResultConsumer,
    io.bidmachine.util.Executable<Any?>,
    BasicMessageChannel.Reply<Any?> {
    /**
     * Kind 1 hands the input to the success handler; any other kind enqueues it and requires a
     * VastResult.
     */
    override fun accept(input: Any?) {
        when (kind) {
            1 -> {
                val successHandler = target as ActiveWorker.b
                successHandler.invoke(input)
            }
            else -> (target as BlockingQueue<Any?>).add(input as VastResult)
        }
    }

    override fun apply(input: Any): Any {
        // Builds the value from the AnalyticsCollector in target and the Clock given as input;
        // input must be a Clock.
        return ExoPlayer.Builder.c(target as AnalyticsCollector, input as Clock)
    }

    override fun onIterationFinished(player: Any, event: EventFlags) {
        val source = target as androidx.media3.exoplayer.e_2
        (player as Playback.Listener).onEvents(source.f, Playback.Events(event))
    }

    override fun execute(o: Any?) {
        when (kind) {
            // Kind 6 stores o as free memory and needs a Long; a boxed Int fails the cast.
            6 -> (target as Device.Builder).setFreemem(o as Long)
            else -> io.bidmachine.rendering.internal.controller.b.n(
                target as io.bidmachine.rendering.internal.controller.b,
                o as io.bidmachine.rendering.internal.controller.e_2,
            )
        }
    }

    override fun get(): Any? {
        // Each call recomputes the value through the delegate; nothing is cached here.
        return when (kind) {
            3 -> AdaptiveRenderingParams.l(target as Rendering.Phase.ViewComponent.Layout.Constraint.Anchor)
            else -> AdRequest.f(target as io.bidmachine.e_2)
        }
    }

    override fun onMessage(message: Any?, callback: BasicMessageChannel.Reply<Any?>) {
        when (kind) {
            2 -> {
                val param = target as ArgumentsService
                // The id is the first list element, and the casts sit outside the try, so a
                // message that is not a list or has no String first element throws before any
                // reply is sent.
                val id = (message as List<*>)[0] as String
                // A found value is wrapped in a one-element list, so ["k"] replies [value of k];
                // any Throwable is turned into an error description instead, so the reply is sent
                // exactly once.
                val data = try {
                    listOf(param.getString(id))
                } catch (element: Throwable) {
                    CamcorderProfileAdapter.describeError(element)
                }
                callback.reply(data)
            }
            // Kinds 9 to 13 go to the CameraX resolution filter, Firebase Auth, Firestore, in-app
            // purchase and the WebView instance manager in that order; every other value goes to
            // the View API.
            9 -> GeneratedCameraXLibrary.ResolutionFilterHostApi.a(target as GeneratedCameraXLibrary.ResolutionFilterHostApi, message, callback)
            10 -> GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi.s(target as GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi, message, callback)
            11 -> GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi.g(target as GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi, message, callback)
            12 -> InAppPurchaseApi.Companion.i(target as InAppPurchaseApi, message, callback)
            13 -> AndroidWebkitLibraryPigeonInstanceManagerApi.Companion.a(target as AndroidWebkitLibraryPigeonInstanceManager, message, callback)
            else -> PigeonApiView.Companion.b(target as PigeonApiView, message, callback)
        }
    }

    override fun reply(result: Any?) {
        // The channel's result is passed on together with the function held in target, which
        // receives what that call produces.
        PigeonApiX509Certificate.a(result, target as Function1<Any?, Unit>)
    }
}
