/*
 * Runs one of nine actions chosen by kind, with target and argument cast to whatever types that
 * branch needs. Because the fields are untyped, a kind paired with the wrong objects fails only at
 * run time with a ClassCastException.
 */
package app.tasks

import app.dispatch2.PendingEvent
import media.PlatformInfo
import player.AudioEncoderSession
import player.FrameEditor
import events.EventOptions
import logging.Logger
import audio.AudioEventDispatcher
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Surface
import androidx.fragment.app.O_2
import androidx.profileinstaller.ProfileInstallerInitializer
import com.applovin.impl.p1_2
import com.google.android.gms.ads.AdValue
import guru.core.analytics.data.model.EventItem
import io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.d_2
import io.bidmachine.media3.exoplayer.video.CompositingVideoSinkProvider
import io.bidmachine.media3.exoplayer.video.VideoSink
import java.util.Random
import net.pubnative.lite.sdk.viewability.ViewabilityManager

class TaskRunner(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {

    override fun run() {
        // Kinds 0 to 7 have their own branches, and any other value falls through to the
        // ViewabilityManager call.
        when (kind) {
            0 -> {
                // Schedule the delayed start on the main looper with a random jitter
                val mainHandler: Handler
                if (Build.VERSION.SDK_INT >= 28) {
                    mainHandler = ProfileInstallerInitializer.b.a(Looper.getMainLooper())
                } else {
                    mainHandler = Handler(Looper.getMainLooper())
                }
                // The jitter lies between 0 and 999, so the start fires 5000 to 5999 ms after
                // posting; a jitter of 250 gives 5250 ms.
                val jitterMax = Math.max(1000, 1)
                val jitter = Random().nextInt(jitterMax)
                mainHandler.postDelayed(DelayedStart(argument as Context, 0), (jitter + 5000).toLong())
            }
            1 -> {
                val eventItem = target as EventItem
                val params = argument as EventOptions
                // When the flag f is set, the event is delivered at once with a 0L argument;
                // otherwise it is wrapped in a PendingEvent and offered to queue e.
                if (guru.core.analytics.impl.f_2.f.get()) {
                    Logger.log("EventDispatcher deliverEvent!")
                    guru.core.analytics.impl.f_2.a(eventItem, params, 0L)
                } else {
                    Logger.log("EventDispatcher deliverEvent pending!")
                    guru.core.analytics.impl.f_2.e.offer(PendingEvent(eventItem, params))
                }
            }
            2 -> {
                val frameEditor = target as FrameEditor
                val renderer = argument as Surface
                // The forwarder's target must be an AudioEncoderSession, and the given Surface
                // becomes its output surface.
                val forwarder = frameEditor.forwarder
                ((forwarder.target) as AudioEncoderSession).setOutputSurface(renderer)
            }
            3 -> {
                (target as androidx.fragment.app.c_2).a(argument as O_2.c_2)
            }
            4 -> {
                val holder = target as AudioEventDispatcher
                val apiLevel = PlatformInfo.apiLevel
                // The callback is reached through the holder's outer object, and the argument
                // string is passed to it as the released decoder's identifier.
                val callback = holder.callbacks.outer.audioListener
                callback.onAudioDecoderReleased(argument as String)
            }
            5 -> {
                p1_2.d(target as com.applovin.impl.adview.g_2, argument as Runnable)
            }
            6 -> {
                d_2.c_2.a(target as d_2.c_2, argument as AdValue)
            }
            7 -> {
                CompositingVideoSinkProvider.f_2.b(target as CompositingVideoSinkProvider.f_2, argument as VideoSink.Listener)
            }
            else -> {
                // The argument is cast as a nullable Application, so a null argument is still
                // passed through.
                ViewabilityManager.a(target as ViewabilityManager, argument as Application?)
            }
        }
    }
}
