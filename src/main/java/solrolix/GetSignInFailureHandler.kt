/*
 * Wraps one target and a kind, casting the target per callback in the same way as ListenerAdapter.
 * The kind is read in execute, where 2 sets the device carrier and every other value goes to the
 * rendering controller, and in onMessage, where it selects a host API handler. onFailure turns a
 * one-tap get sign-in failure into an error type string and reports it through the HiddenActivity
 * target. The other callbacks forward straight to static handlers.
 */
package solrolix

import androidx.credentials.playservices.HiddenActivity
import com.explorestack.protobuf.adcom.Context
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import credentialerrors.ErrorCodes
import dynamiclinks.PendingResult
import io.bidmachine.AdRequest
import io.bidmachine.Executable
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.SimpleBasePlayer
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.utils.BMError
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.flutter.plugins.camerax.PigeonApiImageAnalysis
import io.flutter.plugins.firebase.analytics.FirebaseAnalyticsHostApi
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.dynamiclinks.FlutterFirebaseDynamicLinksPlugin

class GetSignInFailureHandler(private val target: Any?, private val kind: Int) : OnFailureListener, LazyValue<Any?>, Executable<Any?>, ListenerSet.Event<Any?>, io.bidmachine.util.Executable<Any?>, BasicMessageChannel.MessageHandler<Any?>, OnSuccessListener<Any?> {

    override fun execute(p0: Any?) {
        when (kind) {
            // Every kind other than 2 casts the target and argument to the rendering controller
            // types instead.
            2 -> (target as Context.Device.Builder).setCarrier(p0 as String)
            else -> io.bidmachine.rendering.internal.controller.b.q(
                target as io.bidmachine.rendering.internal.controller.b,
                p0 as io.bidmachine.rendering.internal.controller.e_2
            )
        }
    }

    override fun get(): Any? {
        // Nothing is cached, so each get call evaluates AdRequest.b again on the same BMError.
        return AdRequest.b(target as BMError)
    }

    override fun invoke(p0: Any?) {
        SimpleBasePlayer.H(target as SimpleBasePlayer.State, p0 as Player.Listener)
    }

    /**
     * An ApiException whose statusCode is in ErrorCodes.interruptedCodes becomes GET_INTERRUPTED.
     * Any other exception, including every exception that is not an ApiException, becomes
     * GET_NO_CREDENTIALS. target.a must be non-null, or the !! throws NullPointerException. A null
     * exception message is appended as the text "null".
     */
    override fun onFailure(p0: Exception) {
        target as HiddenActivity
        HiddenActivity.c
        target.a(
            target.a!!, if (p0 is ApiException && ErrorCodes.interruptedCodes.contains(p0.statusCode)) {
                "GET_INTERRUPTED"
            } else {
                "GET_NO_CREDENTIALS"
            }, "During get sign-in intent, failure response from one tap: " + p0.message
        )
    }

    override fun onMessage(p0: Any?, p1: BasicMessageChannel.Reply<Any?>) {
        // Kinds 5 to 7 are matched; 8 and every other value go to the auth host API handler i.
        when (kind) {
            5 -> GeneratedCameraXLibrary.RecordingHostApi.b(target as GeneratedCameraXLibrary.RecordingHostApi, p0, p1)
            6 -> PigeonApiImageAnalysis.Companion.d(target as PigeonApiImageAnalysis, p0, p1)
            7 -> FirebaseAnalyticsHostApi.Companion.g(target as FirebaseAnalyticsHostApi, p0, p1)
            else -> GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi.i(target as GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi, p0, p1)
        }
    }

    override fun onSuccess(p0: Any?) {
        // The success value must be a PendingResult, or the cast throws ClassCastException.
        FlutterFirebaseDynamicLinksPlugin.g(target as FlutterFirebaseDynamicLinksPlugin, p0 as PendingResult)
    }
}
