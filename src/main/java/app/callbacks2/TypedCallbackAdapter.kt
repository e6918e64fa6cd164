/*
 * Forwards calls from many callback interfaces to static handlers, passing along the object held
 * in target and the call's arguments. One class serves every interface, so each method casts
 * target, and sometimes its argument, to the type that method expects; a mismatch throws
 * ClassCastException. Methods with more than one possible destination branch on classId, and the
 * others ignore it. Only attach writes anything, and it writes into the AtomicReference held in
 * target.
 */
package app.callbacks2

import android.util.Pair
import androidx.window.extensions.core.util.function.Predicate
import app.window.rules.Rule
import com.facebook.GraphResponse
import com.facebook.gamingservices.ContextChooseDialog
import com.facebook.gamingservices.cloudgaming.DaemonRequest
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.perf.config.RemoteConfigManager
import com.google.firebase.remoteconfig.RemoteConfigRegistrar
import com.renlarix.sdk.MuteChangedListener
import com.renlarix.sdk.vast.VastAdRenderer
import components.FirebaseTaskSource
import components.QualifiedType
import components.ResultFunction
import futures.adapter.TaskCallback
import futures.adapter.TaskCallbackOwner
import io.bidmachine.LabelData
import io.bidmachine.NetworkAdUnit
import io.bidmachine.TrackEventType
import io.bidmachine.util.Executable
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.flutter.plugins.camerax.PigeonApiCameraStateStateError
import io.flutter.plugins.camerax.PigeonApiRecording
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthPlugin
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.webviewflutter.PigeonApiWebChromeClient
import java.util.concurrent.atomic.AtomicReference
import screenflash.CompleterWrapper

// classId selects which target the shared callback methods forward to.
class TypedCallbackAdapter(@JvmField val target: Any?, @JvmField val classId: Int) :
    OnSuccessListener<Any?>, ResultFunction<Any?>, Predicate<Any?>, DaemonRequest.Callback, MuteChangedListener,
    LazyValue<Any?>, Executable<Any?>, BasicMessageChannel.Reply<Any?>, BasicMessageChannel.MessageHandler<Any?>,
    OnCompleteListener<Any?>, TaskCallbackOwner<Any?> {

    /**
     * Wraps the callback in a CompleterWrapper and stores it in the AtomicReference held in
     * target, replacing any earlier wrapper. The return value is always the same fixed string,
     * never the wrapper.
     */
    @Suppress("UNCHECKED_CAST")
    override fun attach(taskCallback: TaskCallback<Any?>): Any? {
        val wrapper = CompleterWrapper(taskCallback)
        val reference = target as AtomicReference<CompleterWrapper>
        reference.set(wrapper)
        return "OnScreenFlashUiApplied"
    }

    /**
     * target must be a QualifiedType or null. It goes with the task source to
     * RemoteConfigRegistrar.a, and that call's result is returned unchanged.
     */
    override fun create(taskSource: FirebaseTaskSource): Any? {
        return RemoteConfigRegistrar.a(target as QualifiedType?, taskSource)
    }

    /**
     * value is cast to LabelData first, so a non-null value of another type throws before anything
     * is forwarded.
     */
    override fun execute(value: Any?) {
        io.bidmachine.displays.f_2.b(target as io.bidmachine.displays.f_2?, value as LabelData?)
    }

    /**
     * classId 5 treats target as a TrackEventType. Every other classId, including unexpected ones,
     * falls to the NetworkAdUnit branch, so a target of the wrong type fails at that cast.
     */
    override fun get(): Any? {
        return when (classId) {
            5 -> io.bidmachine.t_2.a(target as TrackEventType?)
            else -> io.bidmachine.ads.networks.gam.e_2.c(target as NetworkAdUnit?)
        }
    }

    override fun onComplete(task: Task<Any?>) {
        FlutterFirebaseAuthPlugin.A(target as GeneratedAndroidFirebaseAuth.VoidResult?, task)
    }

    override fun onCompleted(graphResponse: GraphResponse) {
        ContextChooseDialog.a(target as ContextChooseDialog?, graphResponse)
    }

    /**
     * classId 10 and 12 pick their own handlers, and any other value goes to the web chrome client
     * handler. The reply is handed on and is not called here, so answering the message is left to
     * the callee.
     */
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (classId) {
            10 -> PigeonApiRecording.Companion.a(target as PigeonApiRecording?, message, reply)
            12 -> GeneratedAndroidFirebaseAuth.MultiFactorUserHostApi.f(
                target as GeneratedAndroidFirebaseAuth.MultiFactorUserHostApi?, message, reply
            )
            else -> PigeonApiWebChromeClient.Companion.b(target as PigeonApiWebChromeClient?, message, reply)
        }
    }

    override fun onMutedChanged(muted: Boolean) {
        VastAdRenderer.c(target as VastAdRenderer?, muted)
    }

    /**
     * A successful result must be a Boolean or null, because anything else fails the cast.
     */
    override fun onSuccess(result: Any?) {
        RemoteConfigManager.b(target as RemoteConfigManager?, result as Boolean?)
    }

    /**
     * classId 8 treats target as the pending recording reply. Otherwise target is taken as a
     * one-argument function, and the arguments are passed in swapped order, result first.
     */
    @Suppress("UNCHECKED_CAST")
    override fun reply(result: Any?) {
        when (classId) {
            8 -> GeneratedCameraXLibrary.PendingRecordingFlutterApi.a(
                target as GeneratedCameraXLibrary.PendingRecordingFlutterApi.Reply<Any?>?, result
            )
            else -> PigeonApiCameraStateStateError.a(result, target as ((Any?) -> Unit)?)
        }
    }

    /**
     * Both casts run before the throw, so an argument of the wrong type raises ClassCastException
     * instead of the NullPointerException.
     */
    override fun test(value: Any?): Boolean {
        value as Pair<*, *>?
        target as Rule?
        // Matching against the rule always throws here.
        throw NullPointerException()
    }
}
