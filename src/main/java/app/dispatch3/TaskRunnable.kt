/*
 * Carries thirteen branches of deferred work behind a single Runnable, selected by kind, with arg1
 * and arg2 cast to that branch's types, so each kind must be created with matching arguments. Kind
 * 0 turns a postview frame into a bitmap and posts it to the camera callback executor. Kinds 1 to
 * 3 pass events and errors on to their listeners. Kind 10 resets consent state and answers a
 * Flutter call. The remaining kinds forward their pair to another method.
 */
package app.dispatch3

import app.audio.AudioEventRelay
import app.dispatch.Log2
import app.events.EventDispatcher
import app.executor.CameraExecutors
import app.media.MediaUtil
import app.model.Event
import app.runnables.ImagePacket
import app.platformdata.PlatformDataPlugin
import app.util.Checks
import app.video.RecordEvent
import app.video.VideoRecorder
import android.content.Context
import android.graphics.ImageFormat
import com.amazon.device.ads.DTBAdMRAIDBannerController
import com.applovin.impl.l2_2
import com.applovin.sdk.AppLovinPostbackListener
import com.appsflyer.internal.AFj1uSDK
import com.inmobi.media.A0_2
import com.inmobi.media.C0_2
import com.inmobi.media.Sa
import com.inmobi.media.Va_2
import com.unity3d.services.ads.operation.show.ShowOperationState
import guru.core.consent.gdpr.GdprHelper
import io.bidmachine.rendering.internal.adform.video.a_2
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.lang.ref.WeakReference
import net.pubnative.lite.sdk.views.endcard.HyBidEndCardView
import net.pubnative.lite.sdk.vpaid.CloseButtonListener

class TaskRunnable(private val kind: Int, private val arg1: Any?, private val arg2: Any?) : Runnable {
    /**
     * Builds a kind 10 task; the MethodCall is accepted but not kept.
     */
    constructor(plugin: PlatformDataPlugin, call: MethodCall, result: MethodChannel.Result) : this(10, plugin, result)

    override fun run() {
        when (kind) {
            0 -> {
                val pipeline = arg1 as ProcessingPipeline
                val frame = arg2 as ProcessingPipeline.ImageFrame
                val holder = frame.sessionHolder()
                try {
                    // The packet converter runs first, and the format check applies to its output,
                    // not to the raw frame.
                    val postviewImageIncontext = pipeline.packetConverter.apply(frame) as ImagePacket
                    val postviewImageFormat = postviewImageIncontext.format()

                    // 4101 is the JPEG_R image format
                    Checks.checkArgument(
                        postviewImageFormat == ImageFormat.YUV_420_888 ||
                            postviewImageFormat == ImageFormat.JPEG ||
                            postviewImageFormat == 4101,
                        "Postview only supports to convert YUV, JPEG and JPEG_R format image to the postview output bitmap. " +
                            "Image format: $postviewImageFormat"
                    )

                    // Only a packet whose format passed the check reaches the bitmap converter; a
                    // failed check throws and is handled by the catch below.
                    val bitmap = pipeline.bitmapConverter.apply(postviewImageIncontext)
                    CameraExecutors.callbackExecutor().execute(PostviewRunnable(0, holder, bitmap))
                } catch (e: Exception) {
                    // On any failure the frame's image is closed here and the error is only
                    // logged; nothing is posted to the holder.
                    frame.image().close()
                    Log2.error("ProcessingNode", "process postview input packet failed.", e)
                }
                return
            }
            1 -> {
                val dispatcher = arg1 as EventDispatcher
                val event = arg2 as Event
                dispatcher.dispatch(event)
                return
            }
            2 -> {
                val request = arg1 as VideoRecorder.RecordingRequest
                val event = arg2 as RecordEvent
                request.eventListener().accept(event)
                return
            }
            3 -> {
                val relay = arg1 as AudioEventRelay
                val sdkInt = MediaUtil.SDK_INT
                val listener = relay.listener
                val error = arg2 as Exception
                // The error goes straight to onAudioSinkError on the object reached through the
                // relay's listener.
                listener.`this$0`.r.onAudioSinkError(error)
                return
            }
            4 -> {
                val controller = arg1 as DTBAdMRAIDBannerController
                val params = arg2 as Map<*, *>
                DTBAdMRAIDBannerController.h(controller, params)
                return
            }
            5 -> {
                val listener = arg1 as AppLovinPostbackListener
                val url = arg2 as String
                l2_2.k(listener, url)
                return
            }
            6 -> {
                val sdk = arg1 as AFj1uSDK
                val context = arg2 as Context
                AFj1uSDK.a(sdk, context)
                return
            }
            7 -> {
                val state = arg1 as ShowOperationState
                val message = arg2 as String
                ShowOperationState.b(state, message)
                return
            }
            8 -> {
                val videoForm = arg1 as a_2
                val message = arg2 as String
                a_2.g(videoForm, message)
                return
            }
            9 -> {
                val view = arg1 as HyBidEndCardView
                val listener = arg2 as CloseButtonListener
                HyBidEndCardView.b(view, listener)
                return
            }
            10 -> {
                val plugin = arg1 as PlatformDataPlugin
                val result = arg2 as MethodChannel.Result

                // The !! throws NullPointerException when no activity is attached, before reset
                // runs and before any reply is sent.
                val activity = plugin.activity!!

                GdprHelper.reset(activity)
                // true is sent only after reset returns; if reset throws, the call is not answered
                // here.
                result.success(true)
                return
            }
            11 -> {
                val owner = arg1 as C0_2
                val reference = arg2 as WeakReference<*>
                A0_2.b(owner, reference)
                return
            }
            else -> {
                // Kinds above 11 and below 0 end here and expect an Sa and a Va_2.
                val sa = arg1 as Sa
                val value = arg2 as Va_2
                Sa.a(sa, value)
                return
            }
        }
    }
}
