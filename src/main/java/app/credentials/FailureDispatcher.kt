/*
 * Lets one target object act as a failure listener, Executable, lazy value, listener-set event or
 * message handler, each override casting target to the type it requires. Only onMessage reads
 * kind; the other overrides always make the same call, so the target chosen at construction
 * decides which interface can be used without a failed cast. onFailure turns a Play Services task
 * failure into an error-type string and message for HiddenActivity.
 */
package app.credentials

import androidx.credentials.playservices.HiddenActivity
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnFailureListener
import errors.ErrorCodes
import io.bidmachine.Executable
import io.bidmachine.internal.utils.visibility.VisibilityTrackerImpl
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.exoplayer.E_2
import io.bidmachine.media3.exoplayer.W_2
import io.bidmachine.protobuf.sdk.Device
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.flutter.plugins.camerax.PigeonApiFallbackStrategy
import io.flutter.plugins.camerax.PigeonApiSystemServicesManager
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore
import io.flutter.plugins.sharedpreferences.Messages
import io.flutter.plugins.webviewflutter.PigeonApiCertificate
import io.flutter.plugins.webviewflutter.PigeonApiWebSettings

// Combined receiver listener — dispatches by [kind].
public class FailureDispatcher(
    val target: Any?,
    val kind: Int
) : OnFailureListener, Executable<Any?>, LazyValue<Any?>,
    ListenerSet.Event<Any?>, BasicMessageChannel.MessageHandler<Any?> {

    /**
     * Sets the received value as the builder's CPU vendor; it must be a String or the cast throws.
     */
    override fun execute(it: Any?) {
        (target as Device.Builder).setCpuvendor(it as String)
    }

    override fun onMessage(
        message: Any?, reply: BasicMessageChannel.Reply<Any?>
    ) {
        // kinds 4 through 9 map to six distinct helpers; any other kind, for example 3 or 10,
        // reaches PigeonApiWebSettings.Companion.h.
        when (kind) {
            4 -> GeneratedCameraXLibrary.QualitySelectorHostApi.b(
                target as GeneratedCameraXLibrary.QualitySelectorHostApi,
                message,
                reply
            )
            5 -> PigeonApiFallbackStrategy.Companion.b(
                target as PigeonApiFallbackStrategy, message, reply
            )
            6 -> PigeonApiSystemServicesManager.Companion.d(
                target as PigeonApiSystemServicesManager, message, reply
            )
            7 -> GeneratedAndroidFirebaseCore.FirebaseAppHostApi.d(
                target as GeneratedAndroidFirebaseCore.FirebaseAppHostApi, message, reply
            )
            8 -> Messages.SharedPreferencesApi.f(
                target as Messages.SharedPreferencesApi, message, reply
            )
            9 -> PigeonApiCertificate.Companion.a(
                target as PigeonApiCertificate, message, reply
            )
            else -> PigeonApiWebSettings.Companion.h(
                target as PigeonApiWebSettings, message, reply
            )
        }
    }

    override fun invoke(l: Any?) {
        E_2.c(
            target as W_2,
            l as Player.Listener
        )
    }

    override fun onFailure(error: Exception) {
        val d = HiddenActivity.d
        val activity = target as HiddenActivity
        val code: String
        // Interrupt status codes give GET_INTERRUPTED; every other failure, including exceptions
        // that are not ApiException, gives GET_NO_CREDENTIALS, where CallbackDispatcher falls back
        // to CREATE_UNKNOWN instead.
        if (error is ApiException &&
            error.statusCode in ErrorCodes.interruptCodes
        ) {
            code = "GET_INTERRUPTED"
        } else {
            code = "GET_NO_CREDENTIALS"
        }
        val message = "During get sign-in intent, failure response from one tap: ${error.message}"
        // Throws if the activity's b is null at this point.
        val callback = activity.b!!
        activity.a(callback, code, message)
    }

    /**
     * Ignores kind: target is always cast to String and passed to VisibilityTrackerImpl.c.
     */
    override fun get(): Any? = VisibilityTrackerImpl.c(target as String)
}
