/*
 * Adapts one stored target to many callback interfaces; kind chooses a branch only in
 * attachCompleter, test and onMessage. Completer attachment either records a request completer on
 * a capture session or records a single release completer on a camera. The other methods forward
 * to the target: progress reporting, a seek time conversion, a predicate, a lazy value, and
 * routing of channel messages to generated host APIs. Progress updates store the latest values on
 * the tracked task and post a message only when the total changes.
 */
package app.dispatch3

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.smaato.sdk.core.util.fi.Predicate
import com.smaato.sdk.video.vast.model.Tracking
import app.bridge4.NonEmptyListPredicate2
import app.checks.StateChecks
import io.bidmachine.Executable
import io.bidmachine.internal.utils.visibility.VisibilityTrackerImpl
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.extractor.BinarySearchSeeker
import io.bidmachine.media3.extractor.FlacStreamMetadata
import io.bidmachine.media3.exoplayer.D_2
import io.bidmachine.media3.exoplayer.T_2
import io.bidmachine.protobuf.sdk.Device
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.flutter.plugins.camerax.PigeonApiRecorder
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore
import io.flutter.plugins.inapppurchase.Messages

class TaskRouter(val target: Any, val kind: Int) : app.futures.CallbackFutures.CctBackend, app.functions.WebSource, SuccessContinuation<Any?, Any?>, BinarySearchSeeker.SeekTimestampConverter, Predicate<Any?>, Executable<Any?>, LazyValue<Any?>, ListenerSet.Event<Any?>, BasicMessageChannel.MessageHandler<Any?> {
    /**
     * Kind 0 attaches to a capture session. Every other kind treats target as a camera release and
     * may attach only once.
     */
    override fun attachCompleter(callback: app.futures.CallbackFutures.Completer): Any {
        when (kind) {
            0 -> {
                val session = target as CaptureSession
                session.requestCompleter = callback
                return "RequestCompleteFuture"
            }
        }
        val request2 = target as app.camera2.CameraRelease
        // The state check throws if a completer is already set, so a second release attach fails
        // before the existing completer can be overwritten.
        StateChecks.checkState(request2.releaseCompleter == null, "Camera can only be released once, so release completer should be null on creation.")
        request2.releaseCompleter = callback
        // The label includes the camera's string form, so each release future can be told apart.
        return "Release[camera=$request2]"
    }

    /**
     * The input is ignored. The returned task is already complete and holds the target itself.
     */
    override fun then(t: Any?): Task<Any?> {
        val provider = target as com.google.firebase.remoteconfig.internal.c_2.a_2
        return Tasks.forResult<Any?>(provider)
    }

    /**
     * Nothing happens unless a task is attached. Each call updates the task's shared progress item
     * in place.
     */
    fun updateProgress(totalMs: Long, elapsedMs: Long) {
        val tracker = target as app.download.ProgressTracker
        val taskListener = tracker.task
        if (taskListener != null) {
            var percent = -1f
            // A total of -1 or 0 leaves percent at -1, which also avoids dividing by zero. For
            // example, total 200 and elapsed 50 give 50 * 100 / 200 = 25.0.
            if (totalMs != -1L && totalMs != 0L) {
                percent = elapsedMs * 100f / totalMs
            }
            val item = taskListener.progress
            item.bytes = elapsedMs
            item.percent = percent
            // Comparing against the stored total keeps a message from being posted when the total
            // has not changed.
            if (totalMs != taskListener.totalBytes) {
                taskListener.totalBytes = totalMs
                // The 64-bit total is split into two ints for the message
                taskListener.handler?.obtainMessage(10, (totalMs shr 32).toInt(), totalMs.toInt(), taskListener)?.sendToTarget()
            }
        }
    }

    /**
     * No kind check is made, so every instance sets the device name from the String input.
     */
    override fun execute(input: Any?) {
        ((target) as Device.Builder).setDevicename((input) as String)
    }

    /**
     * Kind 1 defers to the list predicate. Other kinds return true only when handler3.b does not
     * contain the tracking item.
     */
    override fun test(t: Any?): Boolean {
        when (kind) {
            1 -> {
                val item = t
                val handler = target as NonEmptyListPredicate2
                return handler.invoke(item) as Boolean
            }
        }
        val item3 = t as Tracking
        val handler3 = target as com.smaato.sdk.video.vast.tracking.b
        return !handler3.b.contains(item3)
    }

    /**
     * Every kind takes this path, treating the argument as a player listener.
     */
    override fun invoke(event: Any?) {
        D_2.c((target as T_2), event as Player.Listener)
    }

    override fun timeUsToTargetTime(timeUs: Long): Long {
        val stream = target as FlacStreamMetadata
        // The seeker works in sample numbers here, so each requested time in microseconds is
        // converted through the stream metadata.
        return stream.getSampleNumber(timeUs)
    }

    override fun get(): Any? {
        val dataString = target as String
        return VisibilityTrackerImpl.f(dataString)
    }

    /**
     * Kinds 8 to 11 each choose a host API. Every other kind goes to the in-app purchase API, so
     * target must match whichever one its kind selects.
     */
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (kind) {
            8 -> {
                val requestData = message
                val callback = reply
                GeneratedCameraXLibrary.PendingRecordingHostApi.a(target as GeneratedCameraXLibrary.PendingRecordingHostApi, requestData, callback)
            }
            9 -> {
                val payload = message
                val responseHandler = reply
                PigeonApiRecorder.Companion.c((target as PigeonApiRecorder), payload, responseHandler)
            }
            10 -> {
                val payload2 = message
                val responseHandler2 = reply
                GeneratedAndroidFirebaseAuth.MultiFactorTotpHostApi.c(target as GeneratedAndroidFirebaseAuth.MultiFactorTotpHostApi, payload2, responseHandler2)
            }
            11 -> {
                val payload3 = message
                val responseHandler3 = reply
                GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi.v(target as GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi, payload3, responseHandler3)
            }
            else -> {
                val input = message
                val result = reply
                Messages.InAppPurchaseApi.m((target as Messages.InAppPurchaseApi), input, result)
            }
        }
    }
}
