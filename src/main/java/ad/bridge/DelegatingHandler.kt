/*
 * Adapts one wrapped object to many callback interfaces, so a single instance can be registered as
 * a message handler, listener event, lazy value, dialog listener or call-event factory. Each
 * override casts target to the type it needs and forwards to it. kind picks the route only where
 * an interface has several, as in invoke and onMessage. sendRequest is the one method with its own
 * logic: it treats target as the upload transport, posts a gzip-compressed JSON body, and maps
 * network, encoding and redirect outcomes to an UploadResponse.
 */
package ad.bridge

import android.os.Bundle
import android.util.Log

import com.facebook.FacebookException
import com.facebook.internal.FacebookDialogFragment
import com.facebook.internal.WebDialog
import com.google.firebase.encoders.EncodingException

import io.bidmachine.Executable
import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParams
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.SimpleBasePlayer
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.protobuf.InitRequest
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.flutter.plugins.camerax.PigeonApiImageCapture
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore
import io.flutter.plugins.inapppurchase.InAppPurchaseApi
import io.flutter.plugins.webviewflutter.PigeonApiView

import callbacks.FeatureHandler
import jsonencoding.JsonEncoder
import logbatch.LogBatchResponse
import logging.TransportLog
import media.PlayerContract
import playback.ListenerDispatcher
import preferences.PreferencesHostApi
import preferences.ReplyWrapper
import transport.UploadTransport

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

import okhttp3.EventListener
import okhttp3.internal.connection.RealCall

// kind selects which of the wrapped callbacks a dispatch goes to
class DelegatingHandler(@JvmField val target: Any?, @JvmField val kind: Int) :
    ListenerDispatcher.EventHandler,
    FeatureHandler,
    BasicMessageChannel.MessageHandler<Any?>,
    LazyValue<Any?>,
    WebDialog.OnCompleteListener,
    Executable<Any?>,
    ListenerSet.Event<Any?>,
    EventListener.Factory {

    /**
     * Ignores the call and returns target itself, so every call gets the same listener instance.
     */
    override fun a(call: RealCall): EventListener {
        return target as EventListener
    }

    override fun accept(value: Any?) {
        (target as Function1<Any?, Any?>).invoke(value)
    }

    /**
     * Posts the gzipped JSON payload of [request] and returns the server's answer. Returns a
     * response with 500 when no connection could be opened and with 400 when the request could
     * not be written.
     */
    @Throws(IOException::class)
    fun sendRequest(request: UploadTransport.UploadRequest): UploadTransport.UploadResponse {
        // target supplies both the read timeout and the data encoder, so it must be an
        // UploadTransport.
        val transport = target as UploadTransport
        val url = request.url
        val logTag = TransportLog.tag("CctTransportBackend")
        // The isLoggable check keeps String.format from running when INFO logging is off for this
        // tag.
        if (Log.isLoggable(logTag, Log.INFO)) {
            Log.i(logTag, String.format("Making request to: %s", url))
        }
        // openConnection does not connect yet; the connection is made when the output stream is
        // first requested inside the try block, which is why connect failures are caught there.
        val conn = url.openConnection() as HttpURLConnection
        conn.connectTimeout = 30000
        conn.readTimeout = transport.readTimeout
        conn.doOutput = true
        // Redirects are not followed automatically, so a 301, 302 or 307 reaches the branch below
        // and goes back to the caller with its Location.
        conn.instanceFollowRedirects = false
        conn.requestMethod = "POST"
        conn.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        conn.setRequestProperty("Content-Encoding", "gzip")
        conn.setRequestProperty("Content-Type", "application/json")
        conn.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = request.apiKey
        // A null key simply leaves the header out.
        if (apiKey != null) {
            conn.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            // Both use blocks close the gzip stream, writing its trailer, before the response code
            // is read below.
            conn.outputStream.use { rawStream ->
                GZIPOutputStream(rawStream).use { gzipOs ->
                    val encoder = transport.dataEncoder
                    val payload = request.payload
                    val writer = BufferedWriter(OutputStreamWriter(gzipOs))
                    val settings = encoder.settings
                    val jsonEncoder = JsonEncoder(
                        writer,
                        settings.objectEncoders,
                        settings.valueEncoders,
                        settings.fallbackEncoder,
                        settings.ignoreNullValues,
                    )
                    jsonEncoder.encode(payload)
                    jsonEncoder.finish()
                    // The BufferedWriter is never closed, so its buffered text must be flushed
                    // into the gzip stream before use closes that stream, or the tail of the JSON
                    // would be lost.
                    jsonEncoder.jsonWriter.flush()
                }
            }
        } catch (ex: ConnectException) {
            TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", ex)
            return UploadTransport.UploadResponse(500, null, 0L)
        } catch (ex: UnknownHostException) {
            TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", ex)
            return UploadTransport.UploadResponse(500, null, 0L)
        } catch (ex: EncodingException) {
            TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", ex)
            return UploadTransport.UploadResponse(400, null, 0L)
        } catch (ex: IOException) {
            TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", ex)
            return UploadTransport.UploadResponse(400, null, 0L)
        }
        // Exceptions from here on are not caught and reach the caller, as the throws declaration
        // allows.
        val responseCode = conn.responseCode
        val statusTag = TransportLog.tag("CctTransportBackend")
        if (Log.isLoggable(statusTag, Log.INFO)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        TransportLog.debug(
            "CctTransportBackend", "Content-Type: %s",
            conn.getHeaderField("Content-Type")
        )
        TransportLog.debug(
            "CctTransportBackend",
            "Content-Encoding: %s",
            conn.getHeaderField("Content-Encoding")
        )
        // Example: 200 parses the body for its wait time; 404 returns 404 with no redirect and a
        // wait of 0; 301, 302 and 307 skip this block and go to the redirect return.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return UploadTransport.UploadResponse(responseCode, null, 0L)
            }
            conn.inputStream.use { rawStream ->
                val inputStream =
                    if ("gzip" == conn.getHeaderField("Content-Encoding"))
                        // The body is unzipped only when the server labels it gzip; any other or
                        // missing Content-Encoding is read as is.
                        GZIPInputStream(rawStream) else rawStream
                inputStream.use { stream ->
                    val inputReader = BufferedReader(InputStreamReader(stream))
                    // The return inside use still closes both streams; only waitMillis is taken
                    // from the parsed body.
                    val waitMillis = LogBatchResponse.parse(inputReader).waitMillis
                    return UploadTransport.UploadResponse(responseCode, null, waitMillis)
                }
            }
        }
        val redirectUrl = conn.getHeaderField("Location")
        return UploadTransport.UploadResponse(responseCode, URL(redirectUrl), 0L)
    }

    /**
     * value must be a non-null Int, or the cast fails.
     */
    override fun execute(value: Any?) {
        (target as InitRequest.AndroidPlatformData.Builder).setMinApiLevel(value as Int)
    }

    override fun get(): Any? {
        return AdaptiveRenderingParams.k(target as String)
    }

    /**
     * kind 0 reports the play-when-ready flag and reason held in target; every other kind hands
     * target and listener to SimpleBasePlayer.B.
     */
    override fun invoke(listener: Any?) {
        when (kind) {
            0 -> {
                val info = target as PlayerInfo
                (listener as PlayerContract.Listener).onPlayWhenReadyChanged(info.playWhenReady, info.reason)
            }
            else -> SimpleBasePlayer.B(target as SimpleBasePlayer.State, listener as Player.Listener)
        }
    }

    override fun onComplete(values: Bundle?, error: FacebookException?) {
        FacebookDialogFragment.c(target as FacebookDialogFragment, values, error)
    }

    /**
     * Only kind 4 unpacks the message itself; the others pass message and reply straight to a host
     * API's static handler, and any kind not listed takes the last branch.
     */
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (kind) {
            4 -> {
                val api = target as PreferencesHostApi
                // The first element must be the String key; a bad list throws outside the try
                // below.
                val args = message as List<Any?>
                val key = args[0] as String
                // Any Throwable from getInt becomes an error reply, so exactly one reply is sent
                // either way; a success is wrapped as a one-element list.
                val wrapped = try {
                    listOf(api.getInt(key))
                } catch (exception: Throwable) {
                    ReplyWrapper.wrapError(exception)
                }
                reply.reply(wrapped)
            }
            9 -> GeneratedCameraXLibrary.ResolutionStrategyHostApi.a(
                target as GeneratedCameraXLibrary.ResolutionStrategyHostApi,
                message,
                reply
            )
            10 -> PigeonApiImageCapture.Companion.e(target as PigeonApiImageCapture, message, reply)
            11 -> GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi.l(
                target as GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi,
                message,
                reply
            )
            12 -> GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi.p(
                target as GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi,
                message,
                reply
            )
            13 -> InAppPurchaseApi.Companion.w(target as InAppPurchaseApi, message, reply)
            else -> PigeonApiView.Companion.c(target as PigeonApiView, message, reply)
        }
    }
}
