/*
 * Forwards calls from several callback interfaces to one target. invoke, onComplete and onMessage
 * choose a handler by tag, while apply, get and onFailure always make the same call. Each method
 * casts target to the type it needs, so only the methods matching the target's actual type can run
 * without a ClassCastException.
 */
package app.dispatch2

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task

import exoutil.ExoListenerQueue
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.firebase.auth.FlutterFirebaseMultiFactor
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.dynamiclinks.FlutterFirebaseDynamicLinksPlugin
import io.flutter.plugins.googlesignin.GoogleSignInPlugin
import io.flutter.plugins.webviewflutter.PigeonApiGeolocationPermissionsCallback
import io.flutter.plugins.webviewflutter.PigeonApiWebView
import mapping.ValueMapper

/**
 * Shared handler whose behaviour depends on [tag]; [target] is the object the handler forwards to.
 */
class SwitchingHandler(
    @JvmField val target: Any,
    @JvmField val tag: Int
) : ValueMapper, ExoListenerQueue.ListenerEvent, OnFailureListener, LazyValue<Any?>, ListenerSet.Event<Any?>, OnCompleteListener<Any?>, BasicMessageChannel.MessageHandler<Any?> {
    /**
     * Returns whatever the lambda returns for input, with no conversion.
     */
    override fun apply(input: Any?): Any? {
        return (target as ListSelectorLambda).invoke(input)
    }

    override fun get(): Any? {
        return io.bidmachine.b.g(target as io.bidmachine.b)
    }

    override fun invoke(listener: Any?) {
        // Tag 1 passes field O of the target to the listener's onAvailableCommandsChanged, and tag
        // 4 expects a List target. Every other tag expects an AnalyticsListener.EventTime target
        // together with an AnalyticsListener.
        when (tag) {
            1 -> {
                (listener as com.google.android.exoplayer2.u_2.c_2)
                    .onAvailableCommandsChanged((target as com.google.android.exoplayer2.j_2).O)
            }

            4 -> {
                io.bidmachine.media3.exoplayer.E_2.d_2.g(target as List<*>, listener as Player.Listener)
            }

            else -> {
                DefaultAnalyticsCollector.V(target as AnalyticsListener.EventTime, listener as AnalyticsListener)
            }
        }
    }

    override fun onComplete(task: Task<Any?>) {
        // Tag 6 completes a multi-factor VoidResult; any other tag sends the same task to the
        // Google sign-in delegate.
        when (tag) {
            6 -> {
                FlutterFirebaseMultiFactor.j(target as GeneratedAndroidFirebaseAuth.VoidResult, task)
            }

            else -> {
                GoogleSignInPlugin.Delegate.j(target as GoogleSignInPlugin.Delegate, task)
            }
        }
    }

    /**
     * The exception is passed on unchanged, together with the plugin target.
     */
    override fun onFailure(e: Exception) {
        FlutterFirebaseDynamicLinksPlugin.f(target as FlutterFirebaseDynamicLinksPlugin, e)
    }

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        // Tag 8 goes to the geolocation permissions callback handler; every other tag goes to the
        // web view handler.
        when (tag) {
            8 -> {
                PigeonApiGeolocationPermissionsCallback.Companion.a(
                    target as PigeonApiGeolocationPermissionsCallback,
                    message,
                    reply
                )
            }

            else -> {
                PigeonApiWebView.Companion.q(target as PigeonApiWebView, message, reply)
            }
        }
    }
}
