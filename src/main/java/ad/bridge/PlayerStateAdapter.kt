/*
 * Adapts one object, held in target, to a Flutter message handler, a lazy value, an executable and
 * a player-listener event by casting it per method and delegating. Only onMessage looks at kind,
 * and values it does not list fall to its else branch. Kind 1 answers the request itself by
 * reading a boolean from ArgumentsService and always replies once, with the value or an error
 * description.
 */
package ad.bridge

import app.launcharguments.ArgumentsService
import app.launcharguments.CamcorderProfileAdapter
import io.bidmachine.Executable
import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParams
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.SimpleBasePlayer
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.protobuf.sdk.Device
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.flutter.plugins.camerax.PigeonApiImageCapture
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore
import io.flutter.plugins.inapppurchase.InAppPurchaseApi
import io.flutter.plugins.webviewflutter.AndroidWebkitLibraryPigeonInstanceManager
import io.flutter.plugins.webviewflutter.AndroidWebkitLibraryPigeonInstanceManagerApi
import io.flutter.plugins.webviewflutter.PigeonApiView

/**
 * Forwards each callback to [target]; [kind] selects the branch where one callback serves several uses.
 */
class PlayerStateAdapter(
    val target: Any,
    val kind: Int,
) : BasicMessageChannel.MessageHandler<Any?>,
    LazyValue<Any?>,
    Executable<Any?>,
    ListenerSet.Event<Any?> {
    /**
     * Stores o as the device builder's CPU name; o must be a String.
     */
    override fun execute(o: Any?) {
        (target as Device.Builder).setCpuname(o as String)
    }

    override fun get(): Any? {
        // The value is recomputed from the string in target on every call; nothing is cached here.
        return AdaptiveRenderingParams.j(target as String)
    }

    override fun invoke(o: Any?) {
        // Hands the stored player state and the listener to SimpleBasePlayer, which decides what
        // to report.
        SimpleBasePlayer.A(target as SimpleBasePlayer.State, o as Player.Listener)
    }

    override fun onMessage(message: Any?, callback: BasicMessageChannel.Reply<Any?>) {
        when (kind) {
            1 -> {
                val param = target as ArgumentsService
                // The id is the first list element, and the casts sit outside the try, so a
                // malformed message throws before any reply is sent.
                val id = (message as List<*>)[0] as String
                // A found flag is wrapped in a one-element list, e.g. ["k"] replies [true]; any
                // Throwable becomes an error description instead, so the reply is sent exactly
                // once.
                val data = try {
                    listOf(param.getBool(id))
                } catch (element: Throwable) {
                    CamcorderProfileAdapter.describeError(element)
                }
                callback.reply(data)
            }
            // Kinds 5 to 10 go to the CameraX resolution selector, image capture, Firebase Auth,
            // Firestore, in-app purchase and the WebView instance manager; every other value goes
            // to the View API.
            5 -> GeneratedCameraXLibrary.ResolutionSelectorHostApi.a(target as GeneratedCameraXLibrary.ResolutionSelectorHostApi, message, callback)
            6 -> PigeonApiImageCapture.Companion.c(target as PigeonApiImageCapture, message, callback)
            7 -> GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi.b(target as GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi, message, callback)
            8 -> GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi.t(target as GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi, message, callback)
            9 -> InAppPurchaseApi.Companion.o(target as InAppPurchaseApi, message, callback)
            10 -> AndroidWebkitLibraryPigeonInstanceManagerApi.Companion.b(target as AndroidWebkitLibraryPigeonInstanceManager, message, callback)
            else -> PigeonApiView.Companion.a(target as PigeonApiView, message, callback)
        }
    }
}
