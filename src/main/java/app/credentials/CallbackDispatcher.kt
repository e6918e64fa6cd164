/*
 * Adapts one target object to six callback interfaces at once. Each override casts target to the
 * type it needs and forwards to a static helper, so an instance works only through the interfaces
 * whose casts its target satisfies. Only get and onMessage read kind; resolve, invoke, onFailure
 * and reply always make the same call. A target of the wrong type makes the cast throw.
 */
package app.credentials

import android.content.Context
import androidx.credentials.playservices.HiddenActivity
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnFailureListener
import errors.ErrorCodes
import futures.adapter.TaskCallback
import futures.adapter.TaskCallbackOwner
import io.bidmachine.BuildInfo
import io.bidmachine.internal.utils.visibility.VisibilityTrackerImpl
import io.bidmachine.media3.common.MediaMetadata
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.exoplayer.E_2
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.flutter.plugins.camerax.PigeonApiExposureState
import io.flutter.plugins.camerax.PigeonApiSystemServicesManager
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore
import io.flutter.plugins.sharedpreferences.Messages
import io.flutter.plugins.webviewflutter.PigeonApiAndroidMessage
import io.flutter.plugins.webviewflutter.PigeonApiWebSettings
import kotlin.jvm.functions.Function1
import runnables.ExecutorTask
import scheduling.TaskScheduler

// Combined receiver listener — dispatches by [kind].
public class CallbackDispatcher(
    val target: Any?,
    val kind: Int
) : OnFailureListener, TaskCallbackOwner, LazyValue<Any?>,
    ListenerSet.Event<Any?>, BasicMessageChannel.MessageHandler<Any?>,
    BasicMessageChannel.Reply<Any?> {

    /**
     * Hands the callback to the request's scheduler executor, wrapped in an ExecutorTask, and
     * returns a fixed label string at once rather than waiting for the task to run.
     */
    override fun resolve(result: TaskCallback): Any? {
        val owner = target as TaskScheduler.Request
        owner.scheduler.executor.execute(
            ExecutorTask(2, owner, result)
        )
        return "acquireBuffer"
    }

    /**
     * kind 2 treats target as a Context for BuildInfo.a; every other kind treats it as a String
     * for VisibilityTrackerImpl.g, so kind 0 with a Context target fails the String cast.
     */
    override fun get(): Any? =
        when (kind) {
            2 -> BuildInfo.a(target as Context)
            else -> VisibilityTrackerImpl.g(target as String)
        }

    override fun invoke(l: Any?) {
        E_2.p(
            target as MediaMetadata,
            l as Player.Listener
        )
    }

    override fun onFailure(error: Exception) {
        val d = HiddenActivity.d
        val activity = target as HiddenActivity
        val code: String
        // An ApiException whose statusCode is in ErrorCodes.interruptCodes gives
        // CREATE_INTERRUPTED; any other ApiException, or any other exception type, gives
        // CREATE_UNKNOWN.
        if (error is ApiException &&
            error.statusCode in ErrorCodes.interruptCodes
        ) {
            code = "CREATE_INTERRUPTED"
        } else {
            code = "CREATE_UNKNOWN"
        }
        val message = "During save password, found password failure response " +
                "from one tap ${error.message}"
        // Throws if the activity's b is null before the failure is reported.
        val callback = activity.b!!
        activity.a(callback, code, message)
    }

    override fun onMessage(
        message: Any?, reply: BasicMessageChannel.Reply<Any?>
    ) {
        // kinds 5, 7, 8, 9 and 10 each go to their own host API helper; any other value, such as 0
        // or 6, falls through to PigeonApiWebSettings.Companion.f.
        when (kind) {
            5 -> GeneratedCameraXLibrary.ProcessCameraProviderHostApi.b(
                target as GeneratedCameraXLibrary.ProcessCameraProviderHostApi, message, reply
            )
            7 -> PigeonApiSystemServicesManager.Companion.a(
                target as PigeonApiSystemServicesManager, message, reply
            )
            8 -> GeneratedAndroidFirebaseCore.FirebaseAppHostApi.b(
                target as GeneratedAndroidFirebaseCore.FirebaseAppHostApi, message, reply
            )
            9 -> Messages.SharedPreferencesApi.d(
                target as Messages.SharedPreferencesApi, message, reply
            )
            10 -> PigeonApiAndroidMessage.Companion.a(
                target as PigeonApiAndroidMessage, message, reply
            )
            else -> PigeonApiWebSettings.Companion.f(
                target as PigeonApiWebSettings, message, reply
            )
        }
    }

    /**
     * target must be a Function1 or the cast throws before the reply is forwarded.
     */
    override fun reply(reply: Any?) {
        PigeonApiExposureState.a(reply, target as Function1<Any?, Unit>)
    }
}
