/*
 * Adapts one stored target object to many unrelated callback interfaces, so a single instance can
 * be registered wherever any of those listener types is expected. Each method casts target to the
 * type that callback needs, then forwards to that object or to a static helper next to its type.
 * Several methods also branch on kind to choose among alternatives. The creator must pair target
 * with the interface the instance is handed to, because a mismatch only appears as a
 * ClassCastException when the callback fires. Nothing is kept between calls except the two
 * constructor values.
 */
package app.dispatch3

import app.analytics.PlaybackListener
import app.async.ImageReaderProxy
import app.camera2.RequestProcessor
import app.cea.CaptionUtil
import app.credentials.SuccessCallback
import app.exoutil.Logger
import app.mediautil.ParsableBuffer
import app.tsreader.SeiTrackReader
import app.video.FrameReleaseHelper
import app.video.TaskRunnable
import android.os.Bundle
import android.view.Display
import androidx.camera.core.ImageCaptureException
import androidx.credentials.playservices.HiddenActivity
import androidx.media3.common.PlaybackException
import com.applovin.impl.y4_2
import com.facebook.FacebookException
import com.facebook.internal.FacebookDialogFragment
import com.facebook.internal.WebDialog
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.gms.tasks.OnSuccessListener
import io.bidmachine.AdRequest
import io.bidmachine.BidMachineFetcher
import io.bidmachine.NetworkAdUnit
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.flutter.plugins.camerax.PigeonApiPreview
import io.flutter.plugins.firebase.analytics.FirebaseAnalyticsHostApi
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.webviewflutter.PigeonApiSslCertificate
import io.flutter.plugins.webviewflutter.PigeonApiWebView
import java.util.concurrent.RejectedExecutionException

class ActionHandler(val target: Any, val kind: Int) : ImageReaderProxy.OnImageAvailableListener, OnSuccessListener<Any?>, app.exoutil.CameraSurfaceProvider.CameraSurfaceListener, app.lists.ListChangeListener, WebDialog.OnCompleteListener, LazyValue<Any?>, BasicMessageChannel.MessageHandler<Any?>, app.extractor.SeiQueue.SeiConsumer, app.futures.CallbackFutures.CctBackend, app.mediautil.SdkInitializer.SdkInitializerListener {
    /**
     * eventTime is ignored and only the error is kept, with kind 17. Because 17 is not 3, invoke
     * takes its else branch and reports this error through onPlayerError.
     */
    constructor(eventTime: PlaybackListener.EventContext, error: PlaybackException) : this(error, 17)

    /**
     * The check runs on the processor's own executor instead of the calling thread. If that
     * executor refuses the task, the completer fails at once instead of waiting forever. The fixed
     * label is returned whether or not the task was queued.
     */
    override fun attachCompleter(callback: app.futures.CallbackFutures.Completer): Any {
        val handler = this.target as RequestProcessor
        try {
            handler.executor.execute(TaskRunnable(4, handler, callback))
        } catch (e: RejectedExecutionException) {
            // A rejected execution means the task never runs, so this is the only point where the
            // completer can be settled.
            callback.setException(RuntimeException("Unable to check if repeating request is available. Camera executor shut down."))
        }
        return "isRepeatingRequestAvailable"
    }

    override fun apply(t: Any?): Any? {
        val input = t
        val controller = this.target as com.applovin.impl.sdk.ad.b
        val result = com.applovin.impl.sdk.ad.b.G(controller, input as y4_2)
        return result
    }

    /**
     * The reader's outputs are passed along so that the caption data parsed from the buffer at
     * timeUs reaches every output the reader holds.
     */
    override fun notifyProgress(timeUs: Long, buffer: ParsableBuffer) {
        CaptionUtil.consume(timeUs, buffer, (this.target as SeiTrackReader).outputs)
    }

    /**
     * A failure is reported only when a capture is pending. A null image with no pending capture
     * is dropped without any signal.
     */
    override fun onImageAvailable(reader: ImageReaderProxy) {
        val self = this.target as CaptureImageReceiver
        self.javaClass
        try {
            val image = reader.acquireLatestImage()
            if (image != null) {
                self.onImage(image)
            } else {
                val handle = self.pendingCapture
                if (handle != null) {
                    val resolvedConfig = handle.requestId
                    // A null image has no underlying exception, so the cause is null here. The
                    // catch below passes the IllegalStateException as the cause instead.
                    val error = ImageCaptureException("Failed to acquire latest image", null)
                    // The error is tied to the pending request's id so the receiver can match it
                    // to the capture that failed.
                    val signal = CaptureError(resolvedConfig, error)
                    self.onError(signal)
                }
            }
        } catch (errorState: IllegalStateException) {
            val handle = self.pendingCapture
            if (handle != null) {
                val resolvedConfig = handle.requestId
                val error = ImageCaptureException("Failed to acquire latest image", errorState)
                val signal = CaptureError(resolvedConfig, error)
                self.onError(signal)
            }
        }
    }

    /**
     * Derives the vsync period in nanoseconds from the display refresh rate, and an offset at 80
     * percent of that period.
     */
    fun updateRefreshRate(display: Display?) {
        val self = this.target as FrameReleaseHelper
        self.javaClass
        if (display != null) {
            // For example, 60 Hz gives 1e9 / 60 = 16,666,666.67, which toLong truncates to
            // 16,666,666 ns.
            self.vsyncDurationNs = ((1e9 / display.getRefreshRate()).toLong())
            // Multiplying before dividing keeps integer precision: 16,666,666 * 80 / 100 =
            // 13,333,332 ns.
            self.vsyncOffsetNs = (self.vsyncDurationNs * 80L / 100L)
        } else {
            Logger.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            // Without a display, both fields get the same fixed value instead of a derived one.
            self.vsyncDurationNs = -9223372036854775807L
            self.vsyncOffsetNs = -9223372036854775807L
        }
    }

    override fun onSuccess(result: Any?) {
        HiddenActivity.d
        (this.target as SuccessCallback).invoke(result)
    }

    /**
     * Kind 6 treats target as an AdRequest. Every other kind treats it as a NetworkAdUnit.
     */
    override fun get(): Any? {
        return when (kind) {
            6 -> {
                BidMachineFetcher.a(this.target as AdRequest)
            }
            else -> {
                io.bidmachine.ads.networks.gam.h_2.b(this.target as NetworkAdUnit)
            }
        }
    }

    /**
     * Here the argument is the listener and target is the payload. Kind 3 hands the listener the
     * stored Metadata, and any other kind hands it the stored PlaybackException.
     */
    override fun invoke(event: Any?) {
        when (kind) {
            3 -> {
                (event as com.google.android.exoplayer2.u_2.c_2).onMetadata((this.target as Metadata))
            }
            else -> {
                val listener = event
                val pbError = this.target as PlaybackException
                (listener as PlaybackListener).onPlayerError(pbError)
            }
        }
    }

    override fun onComplete(bundle: Bundle?, facebookException: FacebookException?) {
        FacebookDialogFragment.b((this.target as FacebookDialogFragment), bundle, facebookException)
    }

    /**
     * Kinds 8 to 12 each route the message to a different host API. Any other kind, including the
     * unnamed defaults, goes to the web view API. The message and reply object are passed through
     * unchanged, so answering the caller is left to the chosen helper.
     */
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (kind) {
            8 -> {
                val input = message
                val callback = reply
                GeneratedCameraXLibrary.ImageAnalysisHostApi.c((this.target as GeneratedCameraXLibrary.ImageAnalysisHostApi), input, callback)
            }
            9 -> {
                val payload2 = message
                val responseHandler2 = reply
                PigeonApiPreview.Companion.e((this.target as PigeonApiPreview), payload2, responseHandler2)
            }
            10 -> {
                val payload3 = message
                val responseHandler3 = reply
                FirebaseAnalyticsHostApi.Companion.j((this.target as FirebaseAnalyticsHostApi), payload3, responseHandler3)
            }
            11 -> {
                val payload4 = message
                val responseHandler4 = reply
                GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi.p((this.target as GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi), payload4, responseHandler4)
            }
            12 -> {
                val payload5 = message
                val responseHandler5 = reply
                PigeonApiSslCertificate.Companion.e((this.target as PigeonApiSslCertificate), payload5, responseHandler5)
            }
            else -> {
                val payload = message
                val responseHandler = reply
                PigeonApiWebView.Companion.r((this.target as PigeonApiWebView), payload, responseHandler)
            }
        }
    }
}
