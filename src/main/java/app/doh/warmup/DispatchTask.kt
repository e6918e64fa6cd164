/*
 * Each branch casts target and payload to the types its kind expects, so a pairing that does not
 * match throws ClassCastException when the task runs, not when it is posted. Kind 0 is what
 * handleMakeRequest posts to its main Handler when a request throws. It turns that exception into
 * a failure reply on the Flutter result.
 */
package app.doh.warmup

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.WindowInsets
import B.t_2
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import androidx.camera.core.CameraUnavailableException
import com.facebook.appevents.codeless.CodelessLoggingEventListener
import com.inmobi.media.N1_2
import com.inmobi.media.P6_2
import com.inmobi.media.t3_2
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import io.flutter.plugin.common.MethodChannel
import u.L_2

/** Runs one of several posted actions, chosen by [kind]. */
class DispatchTask(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : Runnable {

    /**
     * Kinds 0 to 6 have their own branches. Every other value falls to the camera refresh in else,
     * so an unexpected kind fails there with a cast error.
     */
    override fun run() {
        when (kind) {
            6 -> {
                val target = target as List<r4.a_2>
                val state  = payload as t4.h_2
                for (listener in target) {
                    // Every listener in the list receives the same value, in list order.
                    listener.a(state.e)
                }
            }
            4 -> {
                val target = target as cc.e_2
                val response  = payload as dc.c_2
                target.f(response)
            }
            5 -> {
                val reqBody = target as String
                val savedSessions  = payload as Bundle
                CodelessLoggingEventListener.a(savedSessions, reqBody)
            }
            2 -> {
                val target = target as WindowInsets
                val context  = payload as Context
                t3_2.b(target, context)
            }
            // Replies through success rather than error, so the Dart side always gets a map.
            // statusCode -1 marks a failure with no HTTP status, and a null exception message
            // becomes "Unknown error".
            0 -> {
                val target = target as MethodChannel.Result
                val err  = payload as Exception
                target.success(mapOf(
                    "success" to false,
                    "message" to (err.message ?: "Unknown error"),
                    "statusCode" to -1,
                ))
            }
            3 -> {
                val target = target as SdkInitializationListener
                val error  = payload as String
                InMobiSdk.c(target, error)
            }
            1 -> {
                val target = target as N1_2
                val error  = payload as P6_2
                P6_2.a(target, error)
            }
            else -> {
                val target = target as L_2
                val callback  = payload as F1.b.a_2
                try {
                    val ids = target.f.getCameraIdList()
                    // Each camera id becomes its own single-element list, so three ids give three
                    // entries.
                    val cameraList = ids.map { cameraId -> t_2(arrayListOf(cameraId), null) }
                    Log.d("Camera2PresenceSrc", "[FetchData] Refreshed camera list: ${cameraList.joinToString()}")
                    target.g(cameraList, null)
                    callback.b(cameraList)
                } catch (ex: CameraAccessExceptionCompat) {
                    Log.e("Camera2PresenceSrc", "[FetchData] Failed to get camera list for refresh.", ex)
                    // The failure path mirrors the success path with the arguments swapped: a null
                    // list plus a CameraUnavailableException wrapping the cause.
                    val value = CameraUnavailableException(ex)
                    target.g(null, value)
                    callback.d(value)
                }
            }
        }
    }
}
