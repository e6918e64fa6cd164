/*
 * Adapts one object to many callback interfaces: each override casts target to the type that
 * callback needs and passes its arguments on, so one instance can serve as whichever listener,
 * handler, factory or mapper the caller registers it as. The kind field matters only where one
 * method name is shared by two interfaces, the listener-event invoke and the channel onMessage;
 * every other override ignores it. The caller must pair target with the interface the instance is
 * used through, since a target of another type fails the cast with ClassCastException when the
 * callback fires.
 */
package app.dispatch2

import android.net.Uri
import android.webkit.WebView
import app.admedia.AdVideoSize
import app.adplayer.AdPlaybackListener
import app.bridge4.SyncPipelineFunction
import app.components.ComponentContainer
import app.components.ComponentFactory
import app.components.QualifiedType
import app.mapping.PipelineMapper
import app.mediacommon.VideoSizeInfo
import app.mediaplayer.PlaybackListener
import app.pipeline.PipelineStage
import app.webkit.JavaScriptReplyProxy
import app.webkit.WebMessage
import app.webkit.WebViewMessaging
import com.explorestack.protobuf.adcom.Context
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.RemoteConfigRegistrar
import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface
import io.bidmachine.Executable
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.flutter.plugins.camerax.PigeonApiRecording
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthPlugin
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.webviewflutter.PigeonApiWebViewClient

class CallbackAdapter(val target: Any?, val kind: Int) :
    PipelineMapper,
    ComponentFactory,
    app.adutil.AdListenerSet.Event,
    WebViewMessaging.WebMessageListener,
    Executable<Any?>,
    BasicMessageChannel.MessageHandler<Any?>,
    OnCompleteListener<Any?>,
    app.mediautil.ListenerSet.Event {

    // The second argument is accepted but not kept.
    constructor(kind: Int, ignored: Any?, target: Any?) : this(target, kind)

    /**
     * Runs the stored function on value and requires its result to be a PipelineStage; any other
     * result fails the cast.
     */
    override fun apply(value: Any): Any {
        val function = target as SyncPipelineFunction
        return function.invoke(value) as PipelineStage
    }

    override fun execute(value: Any?) {
        (target as Context.Device.Builder).setModel(value as String?)
    }

    override fun create(container: ComponentContainer): Any? =
        RemoteConfigRegistrar.a(target as QualifiedType?, container)

    override fun invoke(listener: Any?) {
        // Kind 3 treats the event as an ad playback size change, pairing an AdPlaybackListener
        // with an AdVideoSize target; every other kind uses PlaybackListener with VideoSizeInfo,
        // so a kind-3 adapter handed a plain PlaybackListener fails the cast.
        when (kind) {
            3 -> {
                val playbackListener = listener as AdPlaybackListener
                val size = target as AdVideoSize
                playbackListener.onVideoSizeChanged(size)
                val width = size.width
                return
            }
            else -> {
                val playbackListener = listener as PlaybackListener
                val size = target as VideoSizeInfo
                playbackListener.onVideoSizeChanged(size)
                val width = size.width
                return
            }
        }
    }

    override fun onComplete(task: Task<Any?>) {
        FlutterFirebaseAuthPlugin.N(target as GeneratedAndroidFirebaseAuth.Result<*>?, task)
    }

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        // Kinds 6, 7 and 9 forward to the PreviewHostApi, PigeonApiRecording and
        // MultiFactorTotpHostApi helpers; any other kind, including 3, goes to the
        // PigeonApiWebViewClient helper, so target must match the branch its kind selects.
        when (kind) {
            6 -> GeneratedCameraXLibrary.PreviewHostApi.f(
                target as GeneratedCameraXLibrary.PreviewHostApi?,
                message,
                reply,
            )
            7 -> PigeonApiRecording.Companion.c(target as PigeonApiRecording, message, reply)
            9 -> GeneratedAndroidFirebaseAuth.MultiFactorTotpHostApi.b(
                target as GeneratedAndroidFirebaseAuth.MultiFactorTotpHostApi?,
                message,
                reply,
            )
            else -> PigeonApiWebViewClient.Companion.a(target as PigeonApiWebViewClient, message, reply)
        }
    }

    override fun onPostMessage(
        view: WebView,
        message: WebMessage,
        sourceOrigin: Uri,
        isMainFrame: Boolean,
        replyProxy: JavaScriptReplyProxy,
    ) {
        (target as WebViewBridgeInterface).onHandleInvocation(view, message, sourceOrigin, isMainFrame, replyProxy)
    }
}
