/*
 * Lets one object serve as three kinds of callback by holding two untyped arguments, first and
 * second, and casting them to the types each interface method needs. accept and get pass the pair
 * straight to static helpers, while onComplete chooses a branch by kind. Whoever builds it must
 * pair kind with arguments of matching types, because a mismatch shows up only as a
 * ClassCastException when the callback fires.
 */
package app.callbacks2

import app.analytics.AnalyticsPlugin
import app.callbacks.ActionRunnable
import app.callbacks.DispatchRunnable
import com.explorestack.protobuf.MessageOrBuilder
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseUser
import com.smaato.sdk.video.fi.NonNullConsumer
import com.smaato.sdk.video.vast.model.Linear
import com.smaato.sdk.video.vast.parser.LinearParser
import com.smaato.sdk.video.vast.parser.ParseResult
import io.bidmachine.Z_2
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthUser
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin

/** Implements several callback interfaces; [onComplete] dispatches on [kind]. */
class ResultCallback(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : NonNullConsumer<Any?>, OnCompleteListener<Any?>, LazyValue<Any?> {

    override fun accept(v: Any?) {
        @Suppress("UNCHECKED_CAST")
        LinearParser.b(first as Linear.Builder, second as MutableList<Any?>, v as ParseResult<*>)
    }

    override fun get(): Any? = Z_2.a(first as String, second as MessageOrBuilder)

    override fun onComplete(task: Task<Any?>) {
        // Only kind 1 is handled here. Kind 3 and every other value go to Firebase helpers, so an
        // unexpected kind falls into the messaging branch and casts first to
        // FlutterFirebaseMessagingPlugin.
        when (kind) {
            1 -> {
                val successful = task.isSuccessful
                val plugin = first as AnalyticsPlugin
                val result = second as MethodChannel.Result
                if (successful) {
                    val value = task.result as String?
                    plugin.taskResult = value ?: ""
                    plugin.handler.post(ActionRunnable(1, result, plugin))
                } else {
                    plugin.handler.post(DispatchRunnable(1, result, task))
                }
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                FlutterFirebaseAuthUser.u(first as FirebaseUser, second as GeneratedAndroidFirebaseAuth.Result<Any?>, task)
            }
            else -> FlutterFirebaseMessagingPlugin.q(first as FlutterFirebaseMessagingPlugin, second as MethodChannel.Result, task)
        }
    }
}
