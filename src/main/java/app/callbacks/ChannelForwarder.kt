/*
 * Lets one class stand in for many callback interfaces from task, channel and media libraries.
 * Each override casts target to the type its callback expects and forwards to it, so an instance
 * only works for the interface that matches its target. Only onMessage reads kind, using it to
 * choose among Pigeon API dispatchers.
 */
package app.callbacks

import app.dispatch.LoggingRunnable
import app.dispatch.PairedRunnable
import app.functions.ActionHandler
import app.futures.FutureBridge
import app.lookup.KeyedLookup
import app.pipeline.TaskRunnable
import app.plugin.BackgroundTask
import app.plugin.DispatchTask
import app.plugin.FileResultHolder
import app.release.ReleasableSession
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.common.collect.g_2
import io.bidmachine.Executable
import io.bidmachine.media3.common.util.Consumer
import io.bidmachine.media3.extractor.BinarySearchSeeker
import io.bidmachine.media3.extractor.FlacStreamMetadata
import io.bidmachine.media3.extractor.text.CuesWithTiming
import io.bidmachine.protobuf.sdk.Device
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.flutter.plugins.camerax.PigeonApiFallbackStrategy
import io.flutter.plugins.camerax.PigeonApiVideoRecordEventListener
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthUser
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.videoplayer.Messages
import io.flutter.plugins.webviewflutter.PigeonApiSslCertificate
import io.flutter.plugins.webviewflutter.PigeonApiWebViewClient

/** Forwards callbacks of many interfaces to [target]; message handling is selected by [kind]. */
class ChannelForwarder(
    val target: Any,
    val kind: Int,
) : OnSuccessListener<Any>, MethodChannel.MethodCallHandler, ActionHandler, BinarySearchSeeker.SeekTimestampConverter, Executable, Consumer<Any>, BasicMessageChannel.MessageHandler<Any>, OnCompleteListener<Any>, BasicMessageChannel.Reply<Any>, FutureBridge.Resolver {
    /**
     * Routes log-channel calls by method name. Every branch, including unknown names, posts its
     * work to the holder's handler instead of running it on the calling thread. Each posted
     * runnable receives the call and result, so it answers the caller itself.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        val recv = target as FileResultHolder
        val handler = recv.handler
        when (call.method) {
            "clear_log" -> handler.post(DispatchTask(recv, call, result, 0))
            "log" -> handler.post(LoggingRunnable(recv, call, result, 2))
            "get_log_root_dir" -> handler.post(SwitchRunner(recv, call, result))
            "create_log" -> handler.post(BackgroundTask(recv, call, result, 0))
            // Unknown or missing method name
            else -> handler.post(TaskRunnable(1, result, call))
        }
    }

    override fun reply(reply: Any?) {
        PigeonApiWebViewClient.q(reply, target as Function1<Any?, Unit>)
    }

    override fun accept(cues: Any?) {
        (target as g_2.a_2).c(cues as CuesWithTiming)
    }

    override fun onComplete(task: Task<Any>) {
        FlutterFirebaseAuthUser.E(target as GeneratedAndroidFirebaseAuth.VoidResult, task)
    }

    /**
     * Kinds 6, 7, 8 and 10 each pick a specific Pigeon API. Every other kind, including 9, falls
     * through to the SSL certificate API, so kind must match target's type.
     */
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any>) {
        when (kind) {
            6 -> GeneratedCameraXLibrary.ProcessCameraProviderHostApi.d(target as GeneratedCameraXLibrary.ProcessCameraProviderHostApi, message, reply)
            7 -> PigeonApiFallbackStrategy.Companion.d(target as PigeonApiFallbackStrategy, message, reply)
            8 -> PigeonApiVideoRecordEventListener.Companion.a(target as PigeonApiVideoRecordEventListener, message, reply)
            10 -> Messages.VideoPlayerInstanceApi.e(target as Messages.VideoPlayerInstanceApi, message, reply)
            else -> PigeonApiSslCertificate.Companion.d(target as PigeonApiSslCertificate, message, reply) }
    }

    override fun onSuccess(result: Any?) {
        (target as ResultCallback).invoke(result)
    }

    override fun apply(input: Any?): Any? {
        // Expects a Long key; any other input type throws ClassCastException.
        return (target as KeyedLookup).lookup(input as Long)
    }

    /**
     * Converts a seek time in microseconds to a FLAC sample number using the stream metadata.
     */
    override fun timeUsToTargetTime(timeUs: Long): Long {
        return (target as FlacStreamMetadata).getSampleNumber(timeUs)
    }

    /**
     * Queues the release work on the session's executor and then returns a label numbered from the
     * session counter. Because getAndIncrement returns the old value, each call gets a distinct
     * number: if the counter starts at 0, the first call yields Release[request=0] and the next
     * Release[request=1].
     */
    override fun attachCompleter(completer: FutureBridge.Completion): Any {
        val recv = target as ReleasableSession
        recv.executor.execute(PairedRunnable(9, recv, completer))
        return "Release[request=${recv.releaseCounter.getAndIncrement()}]"
    }

    override fun execute(headset: Any?) {
        (target as Device.Builder).setHeadset(headset as Boolean)
    }
}
