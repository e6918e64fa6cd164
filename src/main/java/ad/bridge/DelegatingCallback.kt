/*
 * Wraps a single target so it can serve as a success listener, message handler, message reply,
 * dialog listener, lazy value or listener event, casting target to whatever type the called method
 * needs and forwarding to it. kind chooses the destination only in invoke and onMessage; the other
 * overrides each have a single route.
 */
package ad.bridge

import android.os.Bundle

import com.appsflyer.internal.AFb1hSDK
import com.facebook.FacebookException
import com.facebook.internal.FacebookDialogFragment
import com.facebook.internal.WebDialog
import com.google.android.exoplayer2.v_2
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.OnSuccessListener

import guru.core.analytics.impl.`AnalyticsWorker$b`

import io.bidmachine.Executable
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.SimpleBasePlayer
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.protobuf.InitRequest
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.flutter.plugins.camerax.PigeonApiImageCapture
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore
import io.flutter.plugins.inapppurchase.InAppPurchaseApi
import io.flutter.plugins.webviewflutter.PigeonApiView

import analytics.WorkerResult
import callbacks.FeatureCallback
import exoplayback.LegacyListenerDispatcher
import exostate.ExoPlaybackInfo
import media.AudioSettings
import media.PlayerContract
import playback.ListenerDispatcher
import preferences.PreferencesHostApi
import preferences.ReplyWrapper

// kind selects which of the wrapped callbacks a dispatch goes to
class DelegatingCallback(@JvmField val target: Any?, @JvmField val kind: Int) :
    ListenerDispatcher.EventHandler,
    FeatureCallback,
    BasicMessageChannel.MessageHandler<Any?>,
    OnSuccessListener<Any?>,
    WebDialog.OnCompleteListener,
    LegacyListenerDispatcher.LegacyEventHandler,
    LazyValue<Any?>,
    Executable<Any?>,
    ListenerSet.Event<Any?>,
    BasicMessageChannel.Reply<Any?> {

    /**
     * The result is cast to WorkerResult before it is returned, so any other result type fails
     * here.
     */
    override fun apply(input: Any?): Any? {
        return (target as `AnalyticsWorker$b`).invoke(input) as WorkerResult
    }

    /**
     * The cast is to a nullable String, so a null value passes through to the builder as is.
     */
    override fun execute(value: Any?) {
        (target as InitRequest.AndroidPlatformData.Builder).setKotlinVersion(value as String?)
    }

    override fun get(): Any? {
        return io.bidmachine.e_2.f(target as io.bidmachine.e_2)
    }

    /**
     * kind 0 reports the audio settings in target; kind 5 passes the data held by the playback
     * info to the listener's l method; all other kinds go to SimpleBasePlayer.m.
     */
    override fun invoke(listener: Any?) {
        when (kind) {
            0 -> {
                val audioSettings = target as AudioSettings
                (listener as PlayerContract.Listener).onAudioAttributesChanged(audioSettings)
            }
            5 -> {
                val info = target as ExoPlaybackInfo
                (listener as v_2.c_2).l(info.data)
            }
            else -> SimpleBasePlayer.m(target as SimpleBasePlayer.State, listener as Player.Listener)
        }
    }

    override fun onComplete(values: Bundle?, error: FacebookException?) {
        FacebookDialogFragment.b(target as FacebookDialogFragment, values, error)
    }

    /**
     * Only kind 2 unpacks the message: its first element is the key, and getDouble's value is
     * replied as a one-element list or, on any Throwable, as a wrapped error. Every other kind
     * forwards message and reply unchanged, with unlisted kinds falling to the last branch.
     */
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (kind) {
            2 -> {
                val api = target as PreferencesHostApi
                val args = message as List<Any?>
                val key = args[0] as String
                val wrapped = try {
                    listOf(api.getDouble(key))
                } catch (exception: Throwable) {
                    ReplyWrapper.wrapError(exception)
                }
                reply.reply(wrapped)
            }
            10 -> PigeonApiImageCapture.Companion.b(target as PigeonApiImageCapture, message, reply)
            11 -> GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi.m(
                target as GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi,
                message,
                reply
            )
            12 -> GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi.q(
                target as GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi,
                message,
                reply
            )
            13 -> InAppPurchaseApi.Companion.v(target as InAppPurchaseApi, message, reply)
            else -> PigeonApiView.Companion.e(target as PigeonApiView, message, reply)
        }
    }

    /**
     * result must be an AppSetIdInfo; it is passed with target to the static helper.
     */
    override fun onSuccess(result: Any?) {
        AFb1hSDK.a(target as AFb1hSDK, result as AppSetIdInfo)
    }

    /**
     * Here this object is itself the reply: the result goes with the wrapped Reply to the static
     * helper.
     */
    override fun reply(result: Any?) {
        GeneratedCameraXLibrary.SystemServicesFlutterApi.a(
            target as GeneratedCameraXLibrary.SystemServicesFlutterApi.Reply, result
        )
    }
}
