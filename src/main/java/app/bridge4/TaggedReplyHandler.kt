/*
 * Adapts one stored target to several callback interfaces by casting it to whatever each method
 * expects. The integer kind branches only in reply and onMessage. The remaining methods use the
 * target the same way for every kind. A target of the wrong type surfaces as a ClassCastException
 * when the mismatched method runs.
 */
package app.bridge4

import com.google.android.gms.tasks.OnSuccessListener
import com.inmobi.media.P0_2
import com.inmobi.media.Q0_2
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.exoplayer.T_2
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.flutter.plugins.camerax.PigeonApiCameraInfo
import io.flutter.plugins.camerax.PigeonApiProcessCameraProvider
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore
import io.flutter.plugins.inapppurchase.Messages
import io.flutter.plugins.webviewflutter.PigeonApiSslError
import io.flutter.plugins.webviewflutter.PigeonApiWebViewClient
import mapping.ActionSource

class TaggedReplyHandler(val target: Any, val kind: Int) :
    ActionSource<Any?, Any?>,
    LazyValue<Any?>,
    ListenerSet.Event<Player.Listener>, BasicMessageChannel.Reply<Any?>, BasicMessageChannel.MessageHandler<Any?>, OnSuccessListener<Any?>
{
    /**
     * Calls the target as a one-argument function and returns its result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(o: Any?): Any? {
        val function = target as (Any?) -> Any?
        return function(o)
    }

    /**
     * The target must be a String; it is passed on and the result is returned.
     */
    override fun get(): Any? {
        return io.bidmachine.C_2.b(target as String)
    }

    /**
     * Passes each listener of the set, one call per listener, along with the stored target.
     */
    override fun invoke(listener: Player.Listener) {
        io.bidmachine.media3.exoplayer.D_2.t(target as T_2, listener)
    }

    /**
     * Kind 3 hands the reply to the CameraX reply object held as target. Any other kind treats the
     * target as a callback taking the reply.
     */
    @Suppress("UNCHECKED_CAST")
    override fun reply(reply: Any?) {
        when (kind) {
            3 -> GeneratedCameraXLibrary.JavaObjectFlutterApi.a(
                target as GeneratedCameraXLibrary.JavaObjectFlutterApi.Reply<Void>,
                reply,
            )
            else -> {
                PigeonApiWebViewClient.m(reply, target as (Any?) -> Unit)
            }
        }
    }

    /**
     * Kinds 4 to 8 pick one host API each, and anything else goes to the SSL error handler. For
     * example, kind 8 reaches the in-app purchase API and kind 2 reaches the SSL error handler.
     */
    override fun onMessage(o: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (kind) {
            4 -> {
                PigeonApiCameraInfo.Companion.a(target as PigeonApiCameraInfo, o, reply)
            }
            5 -> {
                PigeonApiProcessCameraProvider.Companion.e(target as PigeonApiProcessCameraProvider, o, reply)
            }
            6 -> {
                GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi.m(
                    target as GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi,
                    o,
                    reply,
                )
            }
            7 -> {
                GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi.r(
                    target as GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi,
                    o,
                    reply,
                )
            }
            8 -> {
                Messages.InAppPurchaseApi.c(target as Messages.InAppPurchaseApi, o, reply)
            }
            else -> {
                PigeonApiSslError.Companion.b(target as PigeonApiSslError, o, reply)
            }
        }
    }

    /**
     * Forwards the success result unchanged, together with the stored target.
     */
    override fun onSuccess(result: Any?) {
        Q0_2.a(target as P0_2, result)
    }
}
