/*
 * Dispatches deferred work from a code, a target and an argument. Codes 0 to 6 cast both values
 * and forward them to a single call, while every other code is treated as an image-compression
 * request. That branch reads nine positional arguments from the handler's method call, can add the
 * EXIF rotation, swaps the target size on quarter turns, picks an encoder from FormatRegistry by
 * format code, and then replies with the encoded bytes or with one of three error codes.
 */
package app.dispatch

import android.content.Context
import backpress.BackInvokerActivity
import backpress.BackPressedDispatcher
import com.applovin.impl.a7_2
import com.applovin.impl.sdk.k_2
import com.applovin.sdk.AppLovinSdk
import com.fluttercandies.flutter_image_compress.exception.CompressError
import com.google.android.gms.tasks.TaskCompletionSource
import com.inmobi.media.tc
import com.smaato.sdk.core.util.Threads
import compress.CompressHandler
import compress.CompressReplies
import exif.ExifReader
import format.FormatRegistry
import io.flutter.plugin.common.MethodCall
import io.flutter.plugins.firebase.performance.FlutterFirebasePerformancePlugin
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.concurrent.atomic.AtomicBoolean
import logging.CompressLog
import net.pubnative.lite.sdk.utils.HyBidAdvertisingId
import settings.CompressSettings

/**
 * 泛型Runnable，用于处理不同类型的操作
 * @param taskType 任务类型标识
 * @param target 目标对象
 * @param argument 参数
 */
internal class MultiTaskRunnable(
    private val taskType: Int,
    private val target: Any,
    private val argument: Any
) : Runnable {

    companion object {
        private const val TYPE_INMOBI = 0
        private const val TYPE_APPLOVIN_CONTEXT = 1
        private const val TYPE_NOTIFY_INITIALIZATION_FAILURE = 2
        private const val TYPE_FROM_ESCAPED_STRING_LOCALE = 3
        private const val TYPE_START_INVOKE_BACK_CALL_RUNNABLE = 4
        private const val TYPE_DISPATCH_ERROR = 5
        private const val TYPE_PARSE_ADV_JSON = 6
    }

    override fun run() {
        when (taskType) {
            // The map cast checks only the Map type, not its key or value types.
            TYPE_INMOBI -> tc.a(target as tc, argument as Map<*, *>)
            TYPE_APPLOVIN_CONTEXT -> a7_2.c(target as Context, argument as String)
            TYPE_NOTIFY_INITIALIZATION_FAILURE -> k_2.a(
                target as k_2,
                argument as AppLovinSdk.SdkInitializationListener
            )
            TYPE_FROM_ESCAPED_STRING_LOCALE -> Threads.a(
                target as Runnable,
                argument as AtomicBoolean
            )
            // Registers the dispatcher as an observer on the activity's back invoker.
            TYPE_START_INVOKE_BACK_CALL_RUNNABLE -> {
                val invoker = target as BackInvokerActivity
                val observer = argument as BackPressedDispatcher
                invoker.addObserverForBackInvoker(observer)
            }
            TYPE_DISPATCH_ERROR -> {
                val methodCall = target as MethodCall
                val completionSource = argument as TaskCompletionSource<*>
                FlutterFirebasePerformancePlugin.d(methodCall, completionSource)
            }
            TYPE_PARSE_ADV_JSON -> HyBidAdvertisingId.b(
                target as HyBidAdvertisingId,
                argument as HyBidAdvertisingId.Listener
            )
            else -> {
                // 图片压缩
                val handler = target as CompressHandler
                // The argument must be a Context, and the call's arguments must be a list whose
                // first nine entries are, in this order: bytes, width, height, quality, rotate,
                // auto-correct flag, format code, keep-EXIF flag and sample size. A shorter list
                // or a wrong type throws out of run before any reply is sent.
                val context = argument as Context
                val defaultMessage = "compress failed"
                val args = handler.call.arguments as List<Any>
                val bytes = args[0] as ByteArray
                val width = args[1] as Int
                val height = args[2] as Int
                val quality = args[3] as Int
                val rotate = args[4] as Int
                val autoCorrectionAngle = args[5] as Boolean
                val format = args[6] as Int
                val keepExif = args[7] as Boolean
                val inSampleSize = args[8] as Int
                // exifRotate stays 0 when auto-correction is off or when reading the EXIF data
                // fails, because that catch swallows the error.
                var exifRotate = 0
                if (autoCorrectionAngle) {
                    try {
                        exifRotate = ExifReader(ByteArrayInputStream(bytes)).getRotationDegrees()
                    } catch (e: Exception) {
                    }
                }
                // 旋转 90 或 270 度时交换宽高
                val targetWidth: Int
                val targetHeight: Int
                // Example: width 800, height 600 with EXIF 90 gives a 600 by 800 target; with 0 or
                // 180 the size is unchanged, and other values such as 450 do not swap either.
                if (exifRotate != 90 && exifRotate != 270) {
                    targetWidth = width
                    targetHeight = height
                } else {
                    targetWidth = height
                    targetHeight = width
                }
                // An unregistered format code gets an unsupported_format reply and no encoding is
                // attempted.
                val formatHandler = FormatRegistry.handlers.get(format)
                if (formatHandler == null) {
                    CompressLog.log("No support format.")
                    CompressReplies.replyError(handler, "unsupported_format", "No handler for format=$format")
                } else {
                    // The two rotations are added without normalizing, so a rotate of 180 with
                    // EXIF 270 passes 450 to the handler.
                    val totalRotate = rotate + exifRotate
                    val stream = ByteArrayOutputStream()
                    try {
                        formatHandler.handle(
                            context,
                            bytes,
                            stream,
                            targetWidth,
                            targetHeight,
                            quality,
                            totalRotate,
                            keepExif,
                            inSampleSize
                        )
                        // The reply is sent only after the handler has finished writing to the
                        // stream.
                        handler.reply(stream.toByteArray())
                    } catch (e: CompressError) {
                        // CompressError messages are always logged; stack traces are printed only
                        // when showLog is on. A null message falls back to defaultMessage.
                        CompressLog.log(e.message)
                        if (CompressSettings.showLog) {
                            e.printStackTrace()
                        }
                        CompressReplies.replyError(handler, "encode_failed", e.message ?: defaultMessage)
                    } catch (e: Exception) {
                        if (CompressSettings.showLog) {
                            e.printStackTrace()
                        }
                        // Other exceptions get the unknown code and are not written to
                        // CompressLog.
                        CompressReplies.replyError(handler, "unknown", e.message ?: defaultMessage)
                    } finally {
                        // Runs on every path after the handler is invoked.
                        stream.close()
                    }
                }
            }
        }
    }
}
