/*
 * Puts many library callback interfaces on one object that holds a target and a kind. Each
 * override casts target, and often its arguments, to the types it expects and forwards the call.
 * kind selects a branch in apply, invoke and onMessage, while get, onChanged, onFailure and
 * reopenIfOpened ignore it. If target does not match the interface the instance is registered as,
 * the cast throws ClassCastException, so the target and kind given at construction must fit the
 * callback the object is used for.
 */
package app.net

import app.credentials.StatusCodes
import app.camera.CameraSurfaceProvider
import app.actions.ActionSource
import app.listeners.ListChangeListener
import app.session.ConnectionSession
import com.applovin.impl.y4_2
import com.google.android.exoplayer2.u_2
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnFailureListener
import com.renlarix.sdk.omid.viewtree.ViewTreeInspector
import com.renlarix.sdk.vast.VastAdRenderer
import androidx.credentials.playservices.HiddenActivity
import io.bidmachine.TrackEventType
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.SimpleBasePlayer
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.utils.lazy.LazyValue
import io.bidmachine.v_2
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.flutter.plugins.firebase.analytics.FirebaseAnalyticsHostApi
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.videoplayer.Messages
import io.flutter.plugins.webviewflutter.PigeonApiWebView

class CallbackDispatcher(
    val target: Any,
    val kind: Int
) : ActionSource, OnFailureListener, CameraSurfaceProvider.CameraSurfaceListener,
    ListChangeListener, ViewTreeInspector.ObstructionsChangeListener, LazyValue<Any?>, ListenerSet.Event<Any?>,
    BasicMessageChannel.MessageHandler<Any?> {

    /**
     * Kind 0 casts the result of DispatchFunction1 to Boolean. With DispatchFunction1 kind 0, that
     * result tells whether the transport list names wifi, mobile or ethernet.
     */
    override fun apply(input: Any?) = when (kind) {
        0 -> (target as DispatchFunction1).invoke(input) as Boolean
        else -> com.applovin.impl.sdk.ad.b.E(target as com.applovin.impl.sdk.ad.b, input as y4_2)
    }

    /**
     * This ignores kind, so target must be a TrackEventType whenever this is used as a LazyValue.
     */
    override fun get() = v_2.a(target as TrackEventType)

    /**
     * Kind 3 passes the target list to the listener's onCues. Every other kind passes the target
     * state and the listener to SimpleBasePlayer.g.
     */
    override fun invoke(listener: Any?) = when (kind) {
        3 -> (listener as u_2.c_2).onCues(target as List<*>)
        else -> SimpleBasePlayer.g(target as SimpleBasePlayer.State, listener as Player.Listener)
    }

    override fun onChanged(list: List<*>) = VastAdRenderer.b(target as VastAdRenderer, list)

    override fun onFailure(exception: Exception) {
        val activity = target as HiddenActivity
        // Only an ApiException whose status code is in StatusCodes.interruptedCodes maps to
        // CREATE_INTERRUPTED. Other exceptions and other codes map to CREATE_UNKNOWN.
        val errorType =
            if (exception is ApiException && StatusCodes.interruptedCodes.contains(exception.statusCode))
                "CREATE_INTERRUPTED" else "CREATE_UNKNOWN"
        // activity.b is force-unwrapped, so a null b throws NullPointerException before the error
        // is reported.
        activity.a(
            activity.b!!,
            errorType,
            "During create public key credential, fido registration failure: " + exception.message
        )
    }

    /**
     * Kinds 8 to 11 each pick a generated host API handler, and any other kind goes to
     * PigeonApiWebView. The message and reply are passed through unchanged.
     */
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) = when (kind) {
        8 -> GeneratedCameraXLibrary.FocusMeteringResultHostApi.a(
            target as GeneratedCameraXLibrary.FocusMeteringResultHostApi,
            message,
            reply
        )
        9 -> FirebaseAnalyticsHostApi.Companion.p(target as FirebaseAnalyticsHostApi, message, reply)
        10 -> GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi.r(
            target as GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi,
            message,
            reply
        )
        11 -> Messages.VideoPlayerInstanceApi.d(target as Messages.VideoPlayerInstanceApi, message, reply)
        else -> PigeonApiWebView.Companion.w(target as PigeonApiWebView, message, reply)
    }

    /**
     * Re-applies the session's current config only while the session is OPENED. Holding
     * session.lock keeps the state check and applyConfig together, so other code that takes the
     * same lock cannot run between them.
     */
    fun reopenIfOpened() {
        val session = target as ConnectionSession
        synchronized(session.lock) {
            if (session.state == ConnectionSession.State.OPENED) {
                session.applyConfig(session.config)
            }
        }
    }
}
