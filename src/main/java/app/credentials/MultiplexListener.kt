/*
 * Bundles implementations of ten callback interfaces around a single target. Each override casts
 * target to the type it works on and delegates, so only the overrides matching the real target
 * type can run. kind is read only by resolve and onMessage. onSuccess continues a create flow by
 * handing the task's PendingIntent to a PublicKeyCreateHandler, which launches it from
 * HiddenActivity.
 */
package app.credentials

import android.app.PendingIntent
import android.net.Uri
import android.webkit.WebView
import androidx.credentials.playservices.HiddenActivity
import camera.SurfaceOutputHandle
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.smaato.sdk.core.util.fi.Predicate
import com.smaato.sdk.video.vast.model.Tracking
import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface
import app.flutter.dispatch.MainThreadTask
import futures.adapter.TaskCallback
import futures.adapter.TaskCallbackOwner
import io.bidmachine.B_2
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.exoplayer.E_2
import io.bidmachine.media3.exoplayer.W_2
import io.bidmachine.rendering.internal.k_2
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.flutter.plugins.camerax.PigeonApiDeviceOrientationManager
import io.flutter.plugins.camerax.PigeonApiResolutionStrategy
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthPlugin
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.sharedpreferences.Messages
import io.flutter.plugins.webviewflutter.PigeonApiWebSettings
import net.pubnative.lite.sdk.interstitial.activity.HyBidInterstitialActivity
import net.pubnative.lite.sdk.views.CloseableContainer
import scheduling.TaskScheduler
import webmessage.PostMessageRequest
import webmessage.PostMessageResponse
import webmessage.WebViewMessaging

// Combined receiver listener — dispatches by [kind].
public class MultiplexListener(
    val target: Any?,
    val kind: Int
) : OnSuccessListener<Any?>, TaskCallbackOwner, Predicate<Any?>,
    WebViewMessaging.PostMessageListener, LazyValue<Any?>, ListenerSet.Event<Any?>,
    k_2, BasicMessageChannel.MessageHandler<Any?>,
    OnCompleteListener<Any?>, CloseableContainer.OnCloseListener {

    /**
     * kind 1 stores the callback on a SurfaceOutputHandle as its close completer and returns one
     * label; any other kind posts a MainThreadTask to the request's scheduler executor and returns
     * a different fixed label without waiting.
     */
    override fun resolve(result: TaskCallback): Any? {
        when (kind) {
            1 -> {
                val owner = target as SurfaceOutputHandle
                owner.closeCompleter = result
                return "SurfaceOutputImpl close future complete"
            }
            else -> {
                val owner = target as TaskScheduler.Request
                owner.scheduler.executor.execute(
                    MainThreadTask(4, owner, result)
                )
                return "fetchData"
            }
        }
    }

    override fun onSuccess(response: Any?) {
        val d = HiddenActivity.d
        // The response must be a PendingIntent and target a PublicKeyCreateHandler; otherwise a
        // cast throws before anything is launched.
        val onResult = target as PublicKeyCreateHandler
        onResult.invoke(response as PendingIntent)
    }

    /**
     * Forwards every argument unchanged to the target's onHandleInvocation.
     */
    override fun onPostMessage(
        webView: WebView,
        message: PostMessageRequest,
        origin: Uri,
        isMainFrame: Boolean,
        replyProxy: PostMessageResponse
    ) {
        (target as WebViewBridgeInterface).onHandleInvocation(
            webView, message, origin, isMainFrame, replyProxy
        )
    }

    override fun invoke(listener: Any?) {
        E_2.v(
            target as W_2, listener as Player.Listener
        )
    }

    /**
     * Throws a cast exception unless callback is a Boolean.
     */
    override fun onExecute(callback: Any?) {
        io.bidmachine.rendering.internal.controller.e_2.f_2.a(
            target as io.bidmachine.rendering.internal.controller.e_2.f_2,
            callback as Boolean
        )
    }

    /**
     * Ignores kind and always treats target as a String.
     */
    override fun get(): Any? = B_2.a(target as String)

    /**
     * Negated membership: an event already contained in the target's b gives false, and any other
     * event gives true.
     */
    override fun test(event: Any?): Boolean =
        !(target as com.smaato.sdk.video.vast.tracking.b)
            .b.contains(event as Tracking)

    /**
     * Every close notification calls closeButtonClicked on the interstitial activity.
     */
    override fun onClose() {
        (target as HyBidInterstitialActivity).closeButtonClicked()
    }

    /**
     * Passes the finished task and the target result object to FlutterFirebaseAuthPlugin.J,
     * whatever the task's outcome.
     */
    override fun onComplete(task: Task<Any?>) {
        FlutterFirebaseAuthPlugin.J(
            target as GeneratedAndroidFirebaseAuth.Result<Any?>,
            task
        )
    }

    override fun onMessage(
        message: Any?, reply: BasicMessageChannel.Reply<Any?>
    ) {
        // kinds 8, 9, 10 and 12 have dedicated helpers; 11, like any other unlisted value, falls
        // through to PigeonApiWebSettings.Companion.p.
        when (kind) {
            8 -> GeneratedCameraXLibrary.ProcessCameraProviderHostApi.d(
                target as GeneratedCameraXLibrary.ProcessCameraProviderHostApi, message, reply
            )
            9 -> PigeonApiDeviceOrientationManager.Companion.d(
                target as PigeonApiDeviceOrientationManager, message, reply
            )
            10 -> PigeonApiResolutionStrategy.Companion.a(
                target as PigeonApiResolutionStrategy, message, reply
            )
            12 -> Messages.SharedPreferencesApi.h(
                target as Messages.SharedPreferencesApi, message, reply
            )
            else -> PigeonApiWebSettings.Companion.p(
                target as PigeonApiWebSettings, message, reply
            )
        }
    }
}
