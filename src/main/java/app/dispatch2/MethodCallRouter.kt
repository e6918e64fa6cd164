/*
 * Adapts one delegate to mapper, listener-event, lazy-value, reply, message and method-call
 * interfaces. Most methods cast delegate and forward to a single call, choosing by type where
 * there are several targets. onMethodCall carries the routing logic. It looks at the method name
 * of a call from the log plugin's channel and posts a matching runnable to the plugin's Handler.
 * Names it does not know go to a fallback runnable.
 */
package app.dispatch2

import app.wrappers2.DeferredAction

import android.os.Handler

import com.google.android.exoplayer2.PlaybackException

import io.bidmachine.U_2
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.flutter.plugins.camerax.PigeonApiAspectRatioStrategy
import io.flutter.plugins.camerax.PigeonApiImageProxyUtils
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.googlesignin.Messages
import io.flutter.plugins.webviewflutter.PigeonApiJavaScriptChannel
import io.flutter.plugins.webviewflutter.PigeonApiWebView

import exoanalytics.ExoAnalyticsListener
import exoplayer.PlaybackInfo
import exoutil.ExoListenerSet
import handlers.CallRunnable
import logplugin.LogPlugin
import media.Player
import mediautil.ListenerSet
import observable.ObservableSource
import rxfunctions.Mapper
import tasks.FallbackRunnable

// Shared callback; [type] selects which wrapped call is made for [delegate].
class MethodCallRouter(
    @JvmField val delegate: Any,
    @JvmField val type: Int
) : Mapper<Any?, Any?>,
    ExoListenerSet.Event<Any?>,
    LazyValue<Any?>,
    BasicMessageChannel.Reply<Any?>,
    BasicMessageChannel.MessageHandler<Any?>,
    ListenerSet.Event<Any?>,
    MethodChannel.MethodCallHandler {

    /**
     * Stores error as the delegate with type 1, which is the value that makes invoke call
     * onPlayerError; eventTime is not kept.
     */
    constructor(eventTime: ExoAnalyticsListener.EventTime, error: PlaybackException) : this(error, 1)

    /**
     * The result is cast to ObservableSource, so a mapper that returns anything else throws
     * ClassCastException.
     */
    override fun apply(value: Any?): Any? {
        val mapper = delegate as SourceMapper
        return mapper.invoke(value) as ObservableSource<*>
    }

    /**
     * Type 2 needs an io.bidmachine.b delegate; all other types cast delegate to String.
     */
    override fun get(): Any? {
        return when (type) {
            2 -> io.bidmachine.b.d_2.f(delegate as io.bidmachine.b)
            else -> U_2.a(delegate as String)
        }
    }

    /**
     * Type 1 reports the PlaybackException delegate as a player error. Every other type reads
     * playbackParameters from a PlaybackInfo delegate.
     */
    override fun invoke(listener: Any?) {
        when (type) {
            1 -> (listener as ExoAnalyticsListener).onPlayerError(delegate as PlaybackException)
            else -> (listener as Player.Listener).onPlaybackParametersChanged(
                (delegate as PlaybackInfo).playbackParameters
            )
        }
    }

    /**
     * Types 5 to 10 each pick one host API; anything else goes to the web view handler.
     */
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (type) {
            5 -> PigeonApiAspectRatioStrategy.Companion.c(
                delegate as PigeonApiAspectRatioStrategy, message, reply
            )

            6 -> PigeonApiImageProxyUtils.Companion.a(
                delegate as PigeonApiImageProxyUtils, message, reply
            )

            7 -> GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi.q(
                delegate as GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi, message, reply
            )

            8 -> Messages.GoogleSignInApi.f(delegate as Messages.GoogleSignInApi, message, reply)
            9 -> io.flutter.plugins.videoplayer.Messages.AndroidVideoPlayerApi.a(
                delegate as io.flutter.plugins.videoplayer.Messages.AndroidVideoPlayerApi, message, reply
            )

            10 -> PigeonApiJavaScriptChannel.Companion.a(
                delegate as PigeonApiJavaScriptChannel, message, reply
            )

            else -> PigeonApiWebView.Companion.u(delegate as PigeonApiWebView, message, reply)
        }
    }

    /**
     * Work is always posted to plugin.handler, never run inline, so the call is handled on that
     * handler's thread and this method returns at once. Four names are matched. "log", for
     * example, posts a runnable built with 4, while an unknown name such as "rename_log" falls
     * through to the fallback.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        val plugin = delegate as LogPlugin
        val method = call.method
        val handler: Handler = plugin.handler
        // A null method name skips the name matching and goes straight to the fallback below.
        if (method != null) {
            when (method) {
                "get_log_root_dir" -> {
                    handler.post(DeferredAction(plugin, call, result))
                    // Each matched branch returns at this point. Without the return, the fallback
                    // below would also be posted with the same result.
                    return
                }

                "create_log" -> {
                    handler.post(CallRunnable(plugin, call, result, 4))
                    return
                }

                "log" -> {
                    handler.post(io.bidmachine.media3.ui.t_2(plugin, call, result, 4))
                    return
                }

                "clear_log" -> {
                    handler.post(com.smaato.sdk.video.ad.b(plugin, call, result, 2))
                    return
                }
            }
        }
        // Only names that match none of the four branches reach this line. The fallback is built
        // with code 7 and receives both the result and the call.
        handler.post(FallbackRunnable(7, result, call))
    }

    /**
     * Hands the incoming reply to the CameraInfoFlutterApi helper, with delegate as the typed
     * Reply it completes.
     */
    override fun reply(reply: Any?) {
        GeneratedCameraXLibrary.CameraInfoFlutterApi.a(
            delegate as GeneratedCameraXLibrary.CameraInfoFlutterApi.Reply<Void?>, reply
        )
    }
}
