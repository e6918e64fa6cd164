/*
 * Adapts one object, held in target, to listener, callback and message-handler interfaces by
 * casting it to the type each method needs and delegating to it. kind only matters in the methods
 * with a when, and any unlisted value falls to their else branch. The one method with logic of its
 * own is onFailure, which turns a failed save-password attempt into an error code and message
 * reported through the hidden activity.
 */
package ad.bridge

import androidx.credentials.playservices.HiddenActivity
import com.appsflyer.internal.AFa1uSDK
import com.appsflyer.internal.AFf1nSDK
import com.appsflyer.internal.AFf1oSDK
import com.explorestack.protobuf.adcom.Context
import com.facebook.GraphResponse
import com.facebook.gamingservices.ContextSwitchDialog
import com.facebook.gamingservices.cloudgaming.DaemonRequest
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnFailureListener
import credentialerrors.InterruptionCodes
import io.bidmachine.Executable
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.SimpleBasePlayer
import io.bidmachine.media3.common.util.ListenerSet
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.imagepicker.Messages
import io.flutter.plugins.webviewflutter.PigeonApiSslErrorHandler
import io.flutter.plugins.webviewflutter.PigeonApiWebViewClient
import media.ListenerQueue
import player.Playback

/**
 * Forwards each callback to [target]; [kind] selects the branch where one callback serves several uses.
 */
class LifecycleCallbackAdapter(
    val target: Any,
    val kind: Int,
) : ListenerQueue.EventHandler,
    OnFailureListener,
    AFf1nSDK,
    DaemonRequest.Callback,
    Executable<Any?>,
    ListenerSet.Event<Any?>,
    BasicMessageChannel.MessageHandler<Any?> {
    /**
     * Writes o as the device builder's language value; o must be a String.
     */
    override fun execute(o: Any?) {
        (target as Context.Device.Builder).setLang(o as String)
    }

    override fun invoke(o: Any?) {
        // Kind 0 passes only the playback state from the PlaybackStatus; every other kind hands
        // the state and listener to SimpleBasePlayer.
        when (kind) {
            0 -> {
                val args = target as PlaybackStatus
                (o as Playback.Listener).onPlaybackStateChanged(args.playbackState)
            }

            else -> SimpleBasePlayer.Y(target as SimpleBasePlayer.State, o as Player.Listener)
        }
    }

    override fun onCompleted(response: GraphResponse) {
        ContextSwitchDialog.a(target as ContextSwitchDialog, response)
    }

    override fun onFailure(element: Exception) {
        val activity = target as HiddenActivity
        val hiddenActivity = HiddenActivity.c
        // Only an ApiException whose status code is listed in InterruptionCodes.codes counts as
        // interrupted; any other exception, including one that is not an ApiException, is reported
        // as CREATE_UNKNOWN.
        val error = if (element is ApiException && InterruptionCodes.codes.contains(element.statusCode)) {
            "CREATE_INTERRUPTED"
        } else {
            "CREATE_UNKNOWN"
        }
        // The !! throws NullPointerException if no result receiver was set on the activity before
        // the failure arrives.
        val resultReceiver = activity.a!!
        activity.a(
            resultReceiver,
            error,
            "During save password, found password failure response from one tap " + element.message,
        )
    }

    override fun onMessage(message: Any?, callback: BasicMessageChannel.Reply<Any?>) {
        // Kind 6 goes to Firebase Auth, 7 to the image picker, 8 to the SSL error handler, and
        // every other value to the WebView client API.
        when (kind) {
            6 -> GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi.f(target as GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi, message, callback)
            7 -> Messages.ImagePickerApi.a(target as Messages.ImagePickerApi, message, callback)
            8 -> PigeonApiSslErrorHandler.Companion.b(target as PigeonApiSslErrorHandler, message, callback)
            else -> PigeonApiWebViewClient.Companion.b(target as PigeonApiWebViewClient, message, callback)
        }
    }

    override fun onRemoteConfigUpdateFinished(result: AFf1oSDK) {
        AFa1uSDK.f(target as AFa1uSDK, result)
    }
}
