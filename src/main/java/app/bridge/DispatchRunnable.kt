/*
 * Runs one of ten actions chosen by the integer kind, casting the untyped target and argument to
 * the types that action needs, so a mismatched pairing throws ClassCastException inside run. The
 * longer branches swap a capture-options completer, hand a delegate once to a DeferredProvider,
 * and compress image bytes, replying through CompressCall and CompressReplies. The rest forward to
 * postview, ad, repository and observer callbacks or send a navigate call; kinds above 8 and
 * negatives use the default branch.
 */
package app.bridge

import app.dispatch3.CaptureExecutor
import app.imagecompress.ImageCompressLogger
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.camera.core.CameraControl
import com.applovin.sdk.AppLovinBidTokenCollectionListener
import com.fluttercandies.flutter_image_compress.exception.CompressError
import com.inmobi.media.C0_2
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository
import com.smaato.sdk.core.util.fi.Consumer
import compress.CompressCall
import compress.CompressReplies
import concurrent.FutureAdapter
import exif.ExifReader
import formats.FormatRegistry
import futures.ChainedFuture
import inject.ValueProvider
import io.bidmachine.media3.common.util.Util
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import navigation.NavigationPlugin
import observers.StateObserver
import options.CompressOptions
import pending.ResultOrigin
import pending.ResultTarget
import providers.DeferredProvider
import resolvers.ControlResolver
import viewstate.ViewStateSource

/**
 * Runs one of several small tasks, chosen by [kind], on [target] with [argument].
 */
class DispatchRunnable(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val completer = argument as FutureAdapter.Completer<Void>?
                val control = target as CaptureOptionsControl
                // pendingUpdate stays true while the control is inactive and is cleared only once
                // the resolver future has been started.
                control.pendingUpdate = true
                val error = CameraControl.OperationCanceledException("Camera2CameraControl was updated with new options.")
                val previous = control.completer
                if (previous != null) {
                    // Any completer left from an earlier call is failed with the cancellation
                    // error before the new one replaces it, so that caller sees
                    // OperationCanceledException.
                    previous.setException(error)
                    control.completer = null
                }
                control.completer = completer
                if (control.isActive) {
                    val cameraControl = control.cameraControl
                    ChainedFuture.from(FutureAdapter.getFuture(ControlResolver(cameraControl, 13)))
                        .addListener(CaptureOptionsTask(control, 0), control.executor)
                    control.pendingUpdate = false
                }
            }
            1 -> {
                val executor = target as CaptureExecutor
                // With no captured callback the bitmap is dropped and onMissingCallback runs
                // instead.
                if (executor.getCapturedCallback() != null) {
                    executor.getCapturedCallback().onPostviewBitmapAvailable(argument as Bitmap?)
                } else {
                    executor.onMissingCallback()
                }
            }

            2 -> {
                val provider = target as DeferredProvider
                val delegate = argument as ValueProvider
                // The check runs before taking the lock: the delegate must still be EMPTY, so any
                // call after one delegate is set throws.
                if (provider.delegate !== DeferredProvider.EMPTY) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // Inside the lock the waiting handler is taken out and cleared at the same moment
                // the delegate is published, so this call alone claims it.
                val handler = synchronized(provider) {
                    val current = provider.handler
                    provider.handler = null
                    provider.delegate = delegate
                    current
                }
                // The handler is called after the lock is released, so its work does not run while
                // the provider's monitor is held.
                handler.handle(delegate)
            }
            3 -> com.applovin.impl.sdk.k_2.a(
                target as com.applovin.impl.sdk.k_2,
                argument as AppLovinBidTokenCollectionListener?
            )
            4 -> SmaatoSdkRepository.d(target as Consumer<Exception?>, argument as Exception?)
            5 -> Util.c(target as ResultTarget?, argument as ResultOrigin?)
            6 -> (target as ViewStateSource).observerHolder.observers.remove(argument as StateObserver?)
            7 -> {
                val ctx = argument as Context?
                val methodCall = target as CompressCall
                // Nine positional arguments are expected; a shorter list throws
                // IndexOutOfBoundsException and a wrong element type throws ClassCastException,
                // both outside the try below, so this code sends no error reply for them.
                val argumentsList = methodCall.call.arguments as List<Any?>
                val data = argumentsList[0] as ByteArray
                var quality = argumentsList[1] as Int
                var minHeight = argumentsList[2] as Int
                val minWidth = argumentsList[3] as Int
                val numberOfRetries = argumentsList[4] as Int
                val keepExif = argumentsList[5] as Boolean
                val format = argumentsList[6] as Int
                val autoCorrectionAngle = argumentsList[7] as Boolean
                val inSampleSize = argumentsList[8] as Int
                var exifAngle = 0
                // A failure while reading EXIF is swallowed and leaves exifAngle at 0, the same
                // value it keeps when keepExif is false.
                if (keepExif) {
                    try {
                        exifAngle = ExifReader(ByteArrayInputStream(data)).getRotationDegrees()
                    } catch (e: Exception) {
                    }
                }
                // Width and height trade places when the image is rotated by a quarter turn.
                val swap = (exifAngle != 90 && exifAngle != 270)
                val minH = if (swap) minHeight else quality
                var minW = if (swap) quality else minHeight

                // An unknown format number replies with unsupported_format and returns before any
                // output stream is created.
                val encoder = FormatRegistry.handlers.get(format)
                if (encoder == null) {
                    ImageCompressLogger.log("No support format.")
                    CompressReplies.replyError(methodCall, "unsupported_format", "No handler for format=$format")
                    return
                }

                val outputStream = ByteArrayOutputStream()
                try {
                    encoder.compress(
                        ctx,
                        data,
                        outputStream,
                        minW,
                        minH,
                        minWidth,
                        numberOfRetries + exifAngle,
                        autoCorrectionAngle,
                        inSampleSize
                    )
                    methodCall.success(outputStream.toByteArray())
                } catch (e: CompressError) {
                    // CompressError messages are always logged, with the stack trace only in
                    // verbose mode; other exceptions are not logged and reply with code unknown.
                    // Both use "compress failed" when the message is null.
                    ImageCompressLogger.log(e.message)
                    if (CompressOptions.verbose) {
                        e.printStackTrace()
                    }
                    CompressReplies.replyError(methodCall, "encode_failed", e.message ?: "compress failed")
                } catch (e: Exception) {
                    if (CompressOptions.verbose) {
                        e.printStackTrace()
                    }
                    CompressReplies.replyError(methodCall, "unknown", e.message ?: "compress failed")
                } finally {
                    // Closing in finally runs on success and on both error paths.
                    outputStream.close()
                }
            }
            8 -> {
                val uri = (argument as Uri).toString()
                val plugin = target as NavigationPlugin
                // The Uri is sent in string form under the uri key; the null callback means any
                // reply from the other side is ignored.
                val map = hashMapOf(Pair("uri", uri))
                plugin.channel.invokeMethod("navigate", map, null)
            }
            else -> C0_2.a(
                target as Context?,
                argument as C0_2?
            )
        }
    }
}
