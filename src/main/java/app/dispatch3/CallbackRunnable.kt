/*
 * Packs one of several deferred actions into a single Runnable: kind picks the branch, and arg1
 * and arg2 are cast to the types that branch needs, so each kind must be created with matching
 * argument types or run() fails with ClassCastException. Kind 0 processes a captured image and
 * posts the outcome to the camera callback executor. The other kinds cast their pair and hand it,
 * unchanged, to another object's method. Any kind outside 0 to 7 takes the final branch.
 */
package app.dispatch3

import android.content.Context
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.impl.w_2
import com.appsflyer.internal.AFj1vSDK
import com.inmobi.media.A0_2
import com.inmobi.media.C0_2
import com.inmobi.media.T0_2
import com.unity3d.ads.UnityAds
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.vungle.ads.internal.session.UnclosedAdDetector
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.lang.ref.WeakReference
import app.executor.CameraExecutors
import app.platformdata.PlatformDataPlugin
import app.platformdata.PrivacyFormListener
import app.recording.Completer
import app.dispatch.VastControls

class CallbackRunnable(private val kind: Int, private val arg1: Any?, private val arg2: Any?) : Runnable {
    /**
     * Builds a kind 4 task; the MethodCall is accepted but not kept, and only the plugin and the
     * result are used.
     */
    constructor(plugin: PlatformDataPlugin, call: MethodCall, result: MethodChannel.Result) : this(4, plugin, result)
    override fun run() {
        when (kind) {
            0 -> {
                val pipeline = arg1 as ProcessingPipeline
                val frame = arg2 as ProcessingPipeline.ImageFrame
                // The holder is read before the try so that every catch branch can post its
                // failure to it.
                val holder = frame.sessionHolder()
                try {
                    // More than one stage marks a burst; for example, a bundle of 3 stages makes
                    // every frame in it a burst frame.
                    val isBurstCapture = pipeline.captureBundle.stages.size > 1
                    val current = frame.sessionHolder()
                    // With neither target set, the image stays in memory and goes out through
                    // DispatchRunnable; otherwise it is written out and goes out through
                    // ResultRunnable.
                    if (current.outputTarget == null && current.secondaryTarget == null) {
                        val outputImage = pipeline.processInMemory(frame)

                        CameraExecutors.callbackExecutor().execute(
                            DispatchRunnable(
                                0,
                                holder,
                                outputImage
                            )
                        )
                    } else {
                        val outputImage = pipeline.processToFile(frame)
                        // In burst mode the result is only delivered once the last image has finished processing.
                        if (!isBurstCapture || holder.burst.isComplete()) {
                            CameraExecutors.callbackExecutor().execute(
                                ResultRunnable(
                                    0,
                                    holder,
                                    outputImage
                                )
                            )
                        }
                    }
                } catch (e: ImageCaptureException) {
                    // An ImageCaptureException from processing is passed on unchanged, while the
                    // memory and runtime failures below are wrapped in one with a fixed message,
                    // so the holder's error path only receives ImageCaptureException.
                    CameraExecutors.callbackExecutor().execute(
                        CallbackRunnable2(
                            0,
                            holder,
                            e
                        )
                    )
                } catch (e: OutOfMemoryError) {
                    // OutOfMemoryError is an Error, not an Exception, so it needs its own catch to
                    // reach the holder at all.
                    val exception = ImageCaptureException("Processing failed due to low memory.", e)
                    CameraExecutors.callbackExecutor().execute(CallbackRunnable2(0, holder, exception))
                } catch (e: RuntimeException) {
                    val exception = ImageCaptureException("Processing failed.", e)
                    CameraExecutors.callbackExecutor().execute(CallbackRunnable2(0, holder, exception))
                }
                return
            }
            1 -> {
                // This branch and kinds 2, 3, 5, 7 and the final branch only cast their pair and
                // forward it.
                val sdk = arg1 as AFj1vSDK
                val context = arg2 as Context
                AFj1vSDK.a(sdk, context)
                return
            }
            2 -> {
                val state = arg1 as ShowOperationState
                val completionState = arg2 as UnityAds.UnityAdsShowCompletionState
                ShowOperationState.d(state, completionState)
                return
            }
            3 -> {
                val detector = arg1 as UnclosedAdDetector
                val message = arg2 as String
                UnclosedAdDetector.c(detector, message)
                return
            }
            4 -> {
                val plugin = arg1 as PlatformDataPlugin
                val result = arg2 as MethodChannel.Result

                val cm = plugin.consentManager.value
                // The !! throws NullPointerException when no activity is attached, and result then
                // gets no reply.
                val activity = plugin.activity!!

                // The listener is given result, so replying to the method call is left to it.
                cm.showPrivacyOptionsForm(activity, PrivacyFormListener(result))
                return
            }
            5 -> {
                val observer = arg1 as w_2.d_2
                val value = arg2 as w_2
                observer.a(value)
                return
            }
            6 -> {
                val controls = arg1 as VastControls
                val completer = arg2 as Completer
                controls.setCompleter(completer)
                return
            }
            7 -> {
                val owner = arg1 as C0_2
                val reference = arg2 as WeakReference<*>
                A0_2.a(owner, reference)
                return
            }
            else -> {
                // Every kind not matched above, including negatives and values above 7, lands here
                // and expects a Context and a T0_2.
                val context = arg1 as Context
                val target = arg2 as T0_2
                T0_2.a(context, target)
                return
            }
        }
    }
}
