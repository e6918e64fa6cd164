/*
 * Runs one of several deferred actions behind a single Runnable. Each instance stores a numeric
 * kind, a target and one argument, and run() casts target and argument to the types that kind
 * expects. Kind 0 resets consent state for the plugin's activity and answers true, and kinds 1 to
 * 4 hand their pair to other components. Every other kind runs image compression: it reads ten
 * positional arguments from the handler's call, can read the EXIF rotation, swaps the size bounds
 * for sideways images, lets a format strategy encode, then replies with the bytes or an error.
 */
package app.callbacks

import android.content.Context
import android.net.Uri
import app.compress.CompressHandler
import app.compress.ReplyHelper
import app.compresslog.LogUtil
import app.compressplugin.CompressPlugin
import app.exif.ExifReader
import app.fileutils.FileBytes
import app.formats.FormatRegistry
import app.instances.AdSdkSingleton
import com.google.android.gms.tasks.TaskCompletionSource
import guru.core.consent.gdpr.GdprHelper
import io.bidmachine.media3.exoplayer.DecoderCounters
import io.bidmachine.media3.exoplayer.ExoPlayerImplInternal
import io.bidmachine.media3.exoplayer.PlayerMessage
import io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthPlugin
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File

class DispatchRunnable : Runnable {

    /**
     * Selects the branch in run(); target and argument must be of the types that branch casts to,
     * or run() throws ClassCastException.
     */
    val kind: Int
    val target: Any
    val argument: Any

    /**
     * The MethodCall is accepted but not stored; this constructor always produces kind 0, the
     * consent reset branch.
     */
    constructor(plugin: PlatformDataPlugin, call: MethodCall, result: MethodChannel.Result) {
        this.kind = 0
        this.target = plugin
        this.argument = result
    }

    constructor(kind: Int, target: Any, argument: Any) {
        this.kind = kind
        this.target = target
        this.argument = argument
    }

    override fun run() {
        when (kind) {
            0 -> {
                val plugin = target as PlatformDataPlugin
                val result = argument as MethodChannel.Result
                // plugin.activity must be set before this runs; the !! throws otherwise and the
                // result is never answered.
                GdprHelper.reset(plugin.activity!!)
                result.success(true)
            }
            1 -> {
                val target = this.target as androidx.media3.exoplayer.hls.playlist.a_2.b
                val uri = argument as Uri
                target.i = false
                target.e(uri)
            }
            2 -> {
                val target = this.target as ExoPlayerImplInternal
                val playerMessage = argument as PlayerMessage
                ExoPlayerImplInternal.c(target, playerMessage)
            }
            3 -> {
                val target = this.target as AudioRendererEventListener.EventDispatcher
                val counters = argument as DecoderCounters
                AudioRendererEventListener.EventDispatcher.b(target, counters)
            }
            4 -> {
                val adSdkSingleton = target as AdSdkSingleton
                val taskCompletionSource = argument as TaskCompletionSource<*>
                FlutterFirebaseAuthPlugin.H(adSdkSingleton, taskCompletionSource)
            }
            else -> {
                // Every kind other than 0 to 4 lands here, so compression is the default branch;
                // target must be a CompressHandler and argument a Context.
                val compressHandler = target as CompressHandler
                val context = argument as Context
                // The call's arguments must be a list of at least ten entries in this fixed order;
                // a short list or a wrong type throws here, before the try block, so no error
                // reply is sent.
                val args = compressHandler.call.arguments as List<*>
                val srcPath = args[0] as String
                val minWidth = args[1] as Int
                val minHeight = args[2] as Int
                val quality = args[3] as Int
                val rotate = args[4] as Int
                val autoRotate = args[5] as Boolean
                val format = args[6] as Int
                val keepExif = args[7] as Boolean
                val inSampleSize = args[8] as Int
                val sampleFactor = args[9] as Int
                // The integer format code picks the encoding strategy; an unknown code replies
                // with unsupported_format and encodes nothing.
                val strategy = FormatRegistry.handlers.get(format)
                if (strategy == null) {
                    LogUtil.log("No support format.")
                    ReplyHelper.error(compressHandler, "unsupported_format", "No handler for format=$format")
                } else {
                    val outputStream = ByteArrayOutputStream()
                    try {
                        var outOrientation: Int
                        var outWidth = minWidth
                        var outHeight = minHeight
                        // Only with autoRotate is the whole source file read into memory and its
                        // EXIF orientation parsed; any parse failure counts as 0 degrees, so a
                        // missing or broken EXIF block never stops compression.
                        if (autoRotate) {
                            val bytes = FileBytes.read(File(srcPath))
                            outOrientation = try {
                                ExifReader(ByteArrayInputStream(bytes)).rotationDegrees()
                            } catch (e: Exception) {
                                0
                            }
                        } else {
                            outOrientation = 0
                        }
                        // Sideways images swap the target width and height
                        if (outOrientation == 90 || outOrientation == 270) {
                            // Example: minWidth 1080 and minHeight 1920 with orientation 90 become
                            // outWidth 1920 and outHeight 1080.
                            val tmp = outWidth
                            outWidth = outHeight
                            outHeight = tmp
                        }
                        // The strategy gets the caller's rotation plus the EXIF rotation with no
                        // wrap-around, e.g. rotate 90 and orientation 270 pass 360.
                        strategy.handleFile(context, srcPath, outputStream, outWidth, outHeight, quality, rotate + outOrientation, keepExif, inSampleSize, sampleFactor)
                        compressHandler.reply(outputStream.toByteArray())
                    } catch (e: Exception) {
                        if (CompressPlugin.showLog) {
                            e.printStackTrace()
                        }
                        ReplyHelper.error(compressHandler, "unknown", e.message ?: "compress failed")
                    } finally {
                        // Runs on both success and failure paths after the bytes have been copied
                        // out for the reply.
                        outputStream.close()
                    }
                }
            }
        }
    }
}
