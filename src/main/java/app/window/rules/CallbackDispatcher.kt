/*
 * One class serves as the implementation for many callback interfaces, such as an activity
 * predicate, a fullscreen listener, a task continuation and completion listener, lazy values,
 * message-channel handlers and replies, and an advertising-id listener. Each override casts the
 * stored `target` to what that callback needs and hands the arguments to a static helper, so an
 * instance works only through the interface its target was built for. `type` chooses among helpers
 * in `get`, `reply` and `onMessage` and is ignored elsewhere; a target of the wrong type fails
 * with ClassCastException when the callback fires.
 */
package app.window.rules

import android.app.Activity

import androidx.window.extensions.core.util.function.Predicate

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.FirebaseFirestore
import com.renlarix.sdk.vast.VastAdRenderer
import com.renlarix.videoplayer.controller.FullscreenChangedListener

import io.bidmachine.BidMachineAd
import io.bidmachine.Executable
import io.bidmachine.ads.networks.gam.GAMLoader
import io.bidmachine.ads.networks.gam.InternalGAMAd
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.flutter.plugins.camerax.PigeonApiCameraSize
import io.flutter.plugins.camerax.PigeonApiRecorder
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthPlugin
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.webviewflutter.PigeonApiWebChromeClient

import java.util.concurrent.atomic.AtomicReference

import net.pubnative.lite.sdk.DeviceInfo
import net.pubnative.lite.sdk.utils.HyBidAdvertisingId

class CallbackDispatcher(
    val target: Any,
    val type: Int
) : Predicate<Any?>,
    FullscreenChangedListener,
    z1.b.c_2,
    Continuation<Any?, Any?>,
    Executable<Any?>,
    LazyValue<Any?>,
    BasicMessageChannel.Reply<Any?>,
    BasicMessageChannel.MessageHandler<Any?>,
    OnCompleteListener<Any?>,
    HyBidAdvertisingId.Listener {

    override fun test(value: Any?): Boolean {
        // Both casts run before the throw, so a wrong argument or target type surfaces as
        // ClassCastException rather than NullPointerException.
        value as Activity
        target as SplitPairRule
        // No activity matching is done for this rule here; the call always fails.
        throw NullPointerException()
    }

    override fun execute(value: Any?) {
        // The value may be null, because the cast is to a nullable type.
        BidMachineAd.d.c(target as BidMachineAd.d, value as io.bidmachine.b?)
    }

    override fun onHyBidAdvertisingIdFinish(
        advertisingId: String?,
        limitAdTrackingEnabled: Boolean?
    ) {
        // Both the advertising id and the tracking flag may be null, and they are forwarded
        // unchanged with the target.
        DeviceInfo.a(target as DeviceInfo, advertisingId, limitAdTrackingEnabled)
    }

    override fun get(): Any? {
        // A type of 5 loads through the GAM loader, and any other type uses the display helper's
        // own getter.
        return when (type) {
            5 -> {
                GAMLoader.c(target as InternalGAMAd)
            }
            else -> {
                io.bidmachine.displays.c_2.a_2.a(target as io.bidmachine.displays.c_2.a_2)
            }
        }
    }

    override fun then(task: Task<Any?>): Any? {
        val firestore = target as FirebaseFirestore
        // `task.result` throws if the task did not succeed, so this continuation expects a
        // successful task; a null result gives null rather than a wrapped object.
        val result = task.result as k9.F_2?
        return if (result != null) com.google.firebase.firestore.g_2(result, firestore) else null
    }

    override fun onComplete(task: Task<Any?>) {
        FlutterFirebaseAuthPlugin.N(
            target as GeneratedAndroidFirebaseAuth.Result<Any?>,
            task
        )
    }

    /**
     * The completer is published through the shared reference so other code can complete it later,
     * and the returned string serves only as a label for this completion.
     */
    override fun b(completer: z1.b.a_2): Any? {
        (target as AtomicReference<Any?>).set(completer)
        return "acquireInputBuffer"
    }

    override fun onFullscreenChanged(isFullscreen: Boolean) {
        // The boolean goes through unchanged, with the renderer as the receiver.
        VastAdRenderer.g(target as VastAdRenderer, isFullscreen)
    }

    override fun reply(reply: Any?) {
        // A type of 7 treats the target as an observer reply, and any other type treats it as a
        // Kotlin callback.
        when (type) {
            7 -> {
                GeneratedCameraXLibrary.ObserverFlutterApi.a(
                    target as GeneratedCameraXLibrary.ObserverFlutterApi.Reply<Any?>,
                    reply
                )
            }
            else -> {
                // The order differs from the other helpers: the reply value comes first and the
                // callback second.
                PigeonApiCameraSize.a(reply, target as Function1<Any?, Unit>)
            }
        }
    }

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        // Types 9 and 11 pick the recorder and TOTP-secret handlers, and every other type falls
        // through to the web-chrome-client handler.
        when (type) {
            9 -> {
                PigeonApiRecorder.Companion.c(target as PigeonApiRecorder, message, reply)
            }
            11 -> {
                GeneratedAndroidFirebaseAuth.MultiFactorTotpSecretHostApi.a(
                    target as GeneratedAndroidFirebaseAuth.MultiFactorTotpSecretHostApi,
                    message,
                    reply
                )
            }
            else -> {
                PigeonApiWebChromeClient.Companion.c(target as PigeonApiWebChromeClient, message, reply)
            }
        }
    }
}
