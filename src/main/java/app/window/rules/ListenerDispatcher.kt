/*
 * One class takes the place of many single-method callbacks: an intent predicate, a
 * task-completion listener, a fullscreen-control bridge, lazy values, a consumer, message-channel
 * handlers and replies, and a database-reset listener. Each override casts `target` to the type
 * that callback expects and forwards to a static helper or to a direct call. `type` picks the
 * branch in `onMessage`, `onComplete` and `get` and is unused in the rest, so an instance built
 * for one interface fails with ClassCastException if it is used through another.
 */
package app.window.rules

import android.app.Application
import android.content.Intent

import androidx.window.extensions.core.util.function.Predicate

import com.applovin.impl.e7_2
import com.applovin.impl.y4_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.renlarix.sdk.vast.VastAdRenderer
import com.renlarix.videoplayer.controller.ExternalFullscreenControlBridge

import io.bidmachine.media3.common.util.Consumer
import io.bidmachine.media3.extractor.text.CuesWithTiming
import io.bidmachine.media3.extractor.text.SubtitleExtractor
import io.bidmachine.utils.BMError
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.flutter.plugins.camerax.PigeonApiCameraSize
import io.flutter.plugins.camerax.PigeonApiRecording
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthPlugin
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.webviewflutter.PigeonApiWebChromeClient

import java.util.concurrent.ScheduledFuture

import net.pubnative.lite.sdk.HyBid
import net.pubnative.lite.sdk.db.OnDatabaseResetListener

class ListenerDispatcher(
    val target: Any,
    val type: Int
) : Predicate<Any?>, r.a_2, OnCompleteListener<Any?>, ExternalFullscreenControlBridge,
    LazyValue<Any?>, Consumer<Any?>, BasicMessageChannel.MessageHandler<Any?>, BasicMessageChannel.Reply<Any?>,
    OnDatabaseResetListener {

    override fun test(value: Any?): Boolean {
        // The casts run first, so a non-Intent value or a different target type throws
        // ClassCastException before the throw below is reached.
        value as Intent
        target as SplitPairRule
        // No intent matching is done for this rule here; the call always fails.
        throw NullPointerException()
    }

    override fun accept(value: Any?) {
        // Subtitle cues may arrive as null and are passed to the extractor as they are.
        SubtitleExtractor.a(target as SubtitleExtractor, value as CuesWithTiming?)
    }

    override fun apply_2(value: Any?): Any? {
        // The result of the helper is returned unchanged; a null input is allowed by the nullable
        // cast.
        return e7_2.d1(target as e7_2, value as y4_2?)
    }

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        // Types 8, 9 and 12 choose the observer, camera-size and multi-factor-user handlers, and
        // any other type falls back to the web-chrome-client handler.
        when (type) {
            8 -> {
                GeneratedCameraXLibrary.ObserverHostApi.a(
                    target as GeneratedCameraXLibrary.ObserverHostApi,
                    message,
                    reply
                )
            }
            9 -> {
                PigeonApiCameraSize.Companion.a(target as PigeonApiCameraSize, message, reply)
            }
            12 -> {
                GeneratedAndroidFirebaseAuth.MultiFactorUserHostApi.c(
                    target as GeneratedAndroidFirebaseAuth.MultiFactorUserHostApi,
                    message,
                    reply
                )
            }
            else -> {
                PigeonApiWebChromeClient.Companion.f(target as PigeonApiWebChromeClient, message, reply)
            }
        }
    }

    override fun onComplete(task: Task<Any?>) {
        // With type 3 the target is a scheduled future that is cancelled without interrupting it
        // if it is already running, and the task outcome is ignored; other types pass the task to
        // the result callback.
        when (type) {
            3 -> {
                (target as ScheduledFuture<*>).cancel(false)
            }
            else -> {
                FlutterFirebaseAuthPlugin.F(
                    target as GeneratedAndroidFirebaseAuth.Result<Any?>,
                    task
                )
            }
        }
    }

    override fun onFullscreenChangeStarted(openedInFullscreen: Boolean, onComplete: Function0<Unit>) {
        // The completion callback goes on to the helper, which decides when it is run.
        VastAdRenderer.d(target as VastAdRenderer, openedInFullscreen, onComplete)
    }

    override fun onDatabaseReset() {
        // The target must be the Application, as it is the only thing handed to the reset helper.
        HyBid.c(target as Application)
    }

    override fun get(): Any? {
        // A type of 5 treats the target as an error value, and any other type uses the display
        // helper's second getter.
        return when (type) {
            5 -> {
                io.bidmachine.t_2.b(target as BMError)
            }
            else -> {
                io.bidmachine.displays.c_2.a_2.b(target as io.bidmachine.displays.c_2.a_2)
            }
        }
    }

    override fun reply(reply: Any?) {
        // As in the camera-size reply, the reply value comes first and the Kotlin callback second.
        PigeonApiRecording.a(reply, target as Function1<Any?, Unit>)
    }
}
