/*
 * Runs one deferred action on a target chosen when the runnable is built. The integer kind picks
 * the action, and target and argument are cast to whatever that action needs. Most kinds remove an
 * entry from a collection or forward both values to a static helper. Kind 8 does a full image
 * compression: it reads positional call arguments, optionally corrects for EXIF rotation, writes
 * the result through a format handler into an in-memory stream, and sends exactly one success or
 * error reply for the handled formats.
 */
package app.dispatch3

import app.compresscodec.FormatHandler
import app.compressformat.FormatRegistry
import app.compresshandler.CompressHandler
import app.compresshandler.CompressResult
import app.compressplugin.CompressPlugin
import app.config.EntryGroup
import app.dispatch.ConfigHandle
import app.exif.ExifReader
import app.fileio.FileBytes
import app.observe.ObserverEntry
import android.content.Context
import com.amazon.device.ads.DTBAdMRAIDController
import com.applovin.sdk.AppLovinSdk
import com.inmobi.media.Ba_2
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository
import com.smaato.sdk.video.vast.tracking.VastErrorTracker
import com.vungle.ads.internal.util.ImageLoader
import app.imagecompress.ImageCompressLogger
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.HashSet

/**
 * Kind values 0 to 8 have their own branches. Any other value falls through to the final branch,
 * which expects a Ba_2 target and a String argument.
 */
class DeferredRunner(val kind: Int, val target: Any?, val argument: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                (target as ViewCommandTarget).sessions.remove(argument as CaptureSession)
                return
            }
            1 -> {
                val entries = HashSet<Any?>()
                (target as EntryGroup?)?.let { group -> entries.addAll(group.entries) }
                val handle = argument as ConfigHandle
                handle.callback.javaClass
                return
            }
            2 -> {
                val observer = target as ObserverEntry
                val registry: androidx.camera.core.impl.w_2.a_2 = argument as androidx.camera.core.impl.w_2.b
                // The observer is removed from both collections reachable from the argument, so
                // neither of them keeps a reference to it.
                registry.b.e.remove(observer)
                registry.e.remove(observer)
                return
            }
            3 -> {
                DTBAdMRAIDController.b(target as DTBAdMRAIDController, argument as String)
                return
            }
            4 -> {
                com.applovin.impl.sdk.j_2.j(target as com.applovin.impl.sdk.j_2, argument as AppLovinSdk.SdkInitializationListener)
                return
            }
            5 -> {
                val host = target as SmaatoSdkRepository
                val callbacks = argument as List<*>
                SmaatoSdkRepository.l(host, callbacks)
                return
            }
            6 -> {
                val errorUrl = argument as String
                VastErrorTracker.a(target as VastErrorTracker, errorUrl)
                return
            }
            7 -> {
                ImageLoader.b(target as String, argument as Function2<Any?, Any?, Unit>)
                return
            }
            8 -> {
                val context = argument as Context
                val handler = target as CompressHandler
                // The arguments must be a list in this positional layout: path, minWidth,
                // minHeight, quality, rotate, autoCorrectionAngle, format, keepExif, inSampleSize,
                // numberOfRetries. Each element is cast to the type shown.
                val list = handler.call.arguments as List<Any>
                val path = list[0] as String
                val minWidth = list[1] as Int
                val minHeight = list[2] as Int
                val quality = list[3] as Int
                val rotate = list[4] as Int
                val autoCorrectionAngle = list[5] as Boolean
                val format = list[6] as Int
                val keepExif = list[7] as Boolean
                val inSampleSize = list[8] as Int
                val numberOfRetries = list[9] as Int
                val formatHandler: FormatHandler? = FormatRegistry.handlers.get(format)
                // An unknown format code gets an unsupported_format error that names the code, for
                // example "No handler for format=7", and no compression is attempted.
                if (formatHandler == null) {
                    ImageCompressLogger.log("No support format.")
                    CompressResult.replyError(handler, "unsupported_format", "No handler for format=$format")
                } else {
                    val stream = ByteArrayOutputStream()
                    try {
                        try {
                            // The EXIF rotation is read only when auto-correction is requested
                            val exifDegrees = if (autoCorrectionAngle) {
                                // Reading the file sits outside the inner try. A read failure
                                // therefore reaches the outer catch and becomes an unknown error,
                                // while an EXIF parse failure only falls back to 0 degrees.
                                val bytes = FileBytes.read(File(path))
                                try {
                                    ExifReader(ByteArrayInputStream(bytes)).rotationDegrees()
                                } catch (e: Exception) {
                                    0
                                }
                            } else {
                                0
                            }
                            val width: Int
                            val height: Int
                            // A quarter turn swaps the target dimensions
                            if (exifDegrees != 90 && exifDegrees != 270) {
                                width = minWidth
                                height = minHeight
                            } else {
                                width = minHeight
                                height = minWidth
                            }
                            // The rotation passed on is the requested rotation plus the EXIF
                            // rotation, not normalized here, so 90 plus 270 is sent as 360.
                            formatHandler.compress(context, path, stream, width, height, quality, rotate + exifDegrees, keepExif, inSampleSize, numberOfRetries)
                            handler.replySuccess(stream.toByteArray())
                        } catch (e: Exception) {
                            if (CompressPlugin.showLog) {
                                e.printStackTrace()
                            }
                            val message = e.message
                            // A null exception message is replaced by "compress failed", so the
                            // error reply always carries some text.
                            CompressResult.replyError(handler, "unknown", message ?: "compress failed")
                        }
                    } finally {
                        // The finally block closes the stream on the success path and on every
                        // handled failure.
                        stream.close()
                    }
                }
                return
            }
            else -> {
                Ba_2.a(target as Ba_2, argument as String)
                return
            }
        }
    }
}
