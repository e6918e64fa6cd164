/*
 * Adapts one delegate to consumer, future resolver, task continuation, SDK callback, lazy value,
 * key response, message, close-button and listener-event interfaces. Each method casts delegate to
 * its own expected type and forwards. onMessage is the only method that branches on type. Two
 * methods carry coordination logic. then counts down a CountDownLatch whenever a task finishes.
 * attachCompleter connects a completer to a ListenableFuture by adding a listener to it.
 */
package app.dispatch2

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.renlarix.sdk.RenlaRixOmniAd
import com.renlarix.sdk.internal.Callback

import io.bidmachine.NetworkConfig
import io.bidmachine.U_2
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.embedding.android.KeyChannelResponder
import io.flutter.embedding.android.KeyboardManager
import io.flutter.embedding.engine.systemchannels.KeyEventChannel
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.flutter.plugins.camerax.PigeonApiAspectRatioStrategy
import io.flutter.plugins.camerax.PigeonApiLiveData
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.googlesignin.Messages
import io.flutter.plugins.webviewflutter.PigeonApiPermissionRequest
import io.flutter.plugins.webviewflutter.PigeonApiWebView

import java.util.concurrent.CountDownLatch

import net.pubnative.lite.sdk.rewarded.activity.VastRewardedActivity
import net.pubnative.lite.sdk.vpaid.CloseButtonListener

import analytics.AnalyticsListener
import concurrent.ListenableFuture
import executors.CameraExecutors
import futures.FutureAdapter
import futureutils.CompleterRunnable
import guru.core.analytics.impl.AnalyticsCallback
import media.VideoSize
import mediautil.ListenerSet
import rxfunctions.Consumer

// Shared callback; [type] selects which wrapped call is made for [delegate].
class LatchCallback(
    @JvmField val delegate: Any,
    @JvmField val type: Int
) : Consumer<Any?>,
    FutureAdapter.Resolver<Any?>,
    Continuation<Any?, Any?>,
    Callback<Any?>,
    LazyValue<Any?>,
    KeyEventChannel.EventResponseHandler,
    BasicMessageChannel.MessageHandler<Any?>,
    CloseButtonListener,
    ListenerSet.Event<Any?> {

    /**
     * Only videoSize is kept, as the delegate with type 16; eventTime is not stored. invoke later
     * delivers just that size.
     */
    constructor(eventTime: AnalyticsListener.EventTime, videoSize: VideoSize) : this(videoSize, 16)

    override fun accept(value: Any?) {
        val callback = delegate as AnalyticsCallback
        callback.invoke(value)
    }

    /**
     * Adds a CompleterRunnable wrapping the completer as a listener on the delegate future, run
     * through CameraExecutors.directExecutor(). The returned text embeds the future's string form
     * and does not carry the result.
     */
    override fun attachCompleter(completer: FutureAdapter.Completer<Any?>): Any? {
        val runnable = CompleterRunnable(completer, 0)
        val executor = CameraExecutors.directExecutor()
        val future = delegate as ListenableFuture<*>
        future.addListener(runnable, executor)
        return "transformVoidFuture [$future]"
    }

    /**
     * value must be a String, or the cast throws before the SDK call is made.
     */
    override fun call(value: Any?) {
        RenlaRixOmniAd.i(delegate as RenlaRixOmniAd, value as String)
    }

    override fun get(): Any? {
        return U_2.e(delegate as NetworkConfig)
    }

    /**
     * Every listener the event reaches is handed the same VideoSize held in delegate.
     */
    override fun invoke(listener: Any?) {
        val analyticsListener = listener as AnalyticsListener
        val size = delegate as VideoSize
        analyticsListener.onVideoSizeChanged(size)
        val width = size.width
    }

    override fun onCloseButtonVisible() {
        VastRewardedActivity.c(delegate as VastRewardedActivity)
    }

    /**
     * The handled flag goes through unchanged, with delegate as the callback to notify.
     */
    override fun onFrameworkResponse(isEventHandled: Boolean) {
        KeyChannelResponder.a(delegate as KeyboardManager.Responder.OnKeyEventHandledCallback, isEventHandled)
    }

    /**
     * Types 6 to 12 each select one host API; any other type reaches the web view handler.
     */
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (type) {
            6 -> GeneratedCameraXLibrary.CameraInfoHostApi.c(
                delegate as GeneratedCameraXLibrary.CameraInfoHostApi, message, reply
            )

            7 -> PigeonApiAspectRatioStrategy.Companion.a(
                delegate as PigeonApiAspectRatioStrategy, message, reply
            )

            8 -> PigeonApiLiveData.Companion.a(delegate as PigeonApiLiveData, message, reply)
            9 -> GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi.f(
                delegate as GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi, message, reply
            )

            10 -> Messages.GoogleSignInApi.e(delegate as Messages.GoogleSignInApi, message, reply)
            11 -> io.flutter.plugins.videoplayer.Messages.VideoPlayerInstanceApi.a(
                delegate as io.flutter.plugins.videoplayer.Messages.VideoPlayerInstanceApi, message, reply
            )

            12 -> PigeonApiPermissionRequest.Companion.a(
                delegate as PigeonApiPermissionRequest, message, reply
            )

            else -> PigeonApiWebView.Companion.w(delegate as PigeonApiWebView, message, reply)
        }
    }

    /**
     * Counts down without checking the task, so a failed or cancelled task releases waiting
     * threads just as a successful one does. The continuation's result is always null.
     */
    override fun then(task: Task<Any?>): Any? {
        (delegate as CountDownLatch).countDown()
        return null
    }
}
