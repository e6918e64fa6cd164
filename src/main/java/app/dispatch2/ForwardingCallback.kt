/*
 * Lets one target object act as a display listener, mapper, completer resolver, executable,
 * message handler, task listener or listener event, and each method casts target to the type that
 * it needs. variant is read only in invoke and onMessage. DispatchRunnable uses an instance as the
 * mapper of its event stream, with variant 0. A mismatched target fails with a ClassCastException
 * at the cast.
 */
package app.dispatch2

import android.view.Display

import capture.CaptureRequests

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import exo.LegacyPlaybackInfo

import functional.Mapper

import futures.FutureAdapter

import guru.core.analytics.impl.c_2

import io.bidmachine.Executable
import io.bidmachine.protobuf.sdk.Device
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthUser
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi

import mediacore.ListenerRegistry

import mediautil.DisplayWatcher
import mediautil.MediaLog

import playback.PlayerApi

import playerimpl.PlaybackInfo

import video.FrameReleaseHelper

/**
 * Forwards each callback to [target]; [variant] picks the action where one interface serves several callers.
 */
class ForwardingCallback(
    @JvmField val target: Any?,
    @JvmField val variant: Int,
) : Mapper,
    DisplayWatcher.Listener,
    Executable<Any?>,
    BasicMessageChannel.MessageHandler<Any?>,
    OnCompleteListener<Any?>,
    ListenerRegistry.Event,
    FutureAdapter.Resolver {
    override fun onDisplayChanged(display: Display?) {
        val helper = target as FrameReleaseHelper
        if (display != null) {
            // This is one frame period in nanoseconds. At 60 Hz, 1e9 / 60 truncates to 16,666,666
            // ns, and the offset becomes 16,666,666 * 80 / 100 = 13,333,332 ns. Multiplying before
            // dividing keeps the integer result exact to the nanosecond.
            helper.vsyncDurationNs = (1E09 / display.refreshRate).toLong()
            // offset at 80% of the refresh interval
            helper.vsyncOffsetNs = helper.vsyncDurationNs * 80L / 100L
        } else {
            // Without a display, both fields get the same fixed negative value instead of a
            // measured interval.
            MediaLog.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            helper.vsyncDurationNs = -9223372036854775807L
            helper.vsyncOffsetNs = -9223372036854775807L
        }
    }

    /**
     * The result is returned as Unit, and the cast throws if the target's invoke returns anything
     * else.
     */
    override fun apply(result: Any): Any? = (target as c_2).invoke(result) as Unit

    override fun attachCompleter(onComplete: FutureAdapter.Completer): Any {
        val listener = target as CaptureRequests.RequestCompleteListener
        listener.completer = onComplete
        // The completer is attached to the listener. The returned text embeds the listener's
        // toString.
        return "RequestCompleteListener[" + listener + "]"
    }

    override fun execute(input: Any?) {
        // The input must be a non-null Boolean, and a null input throws at the cast.
        val booleanValue = input as Boolean
        (target as Device.Builder).setRingmute(booleanValue)
    }

    override fun invoke(listener: Any?) {
        // Variant 2 sends play-when-ready and the playback state to an older listener type. Every
        // other variant sends only the playback state to a PlayerApi listener.
        when (variant) {
            2 -> {
                val legacyListener = listener as com.google.android.exoplayer2.u_2.c_2
                val info = target as LegacyPlaybackInfo
                legacyListener.onPlayerStateChanged(info.playWhenReady, info.playbackState)
            }
            else -> (listener as PlayerApi.Listener).onPlaybackStateChanged((target as PlaybackInfo).playbackState)
        }
    }

    override fun onComplete(task: Task<Any?>) =
        FlutterFirebaseAuthUser.z(target as GeneratedAndroidFirebaseAuth.VoidResult, task)

    /**
     * Variants 4 and 5 route to the camera control and resolution selector handlers. All other
     * values go to the shared preferences handler.
     */
    override fun onMessage(p0: Any?, p1: BasicMessageChannel.Reply<Any?>) =
        when (variant) {
            4 ->
                GeneratedCameraXLibrary.Camera2CameraControlHostApi.b(
                    target as GeneratedCameraXLibrary.Camera2CameraControlHostApi, p0, p1
                )
            5 ->
                GeneratedCameraXLibrary.ResolutionSelectorHostApi.a(
                    target as GeneratedCameraXLibrary.ResolutionSelectorHostApi, p0, p1
                )
            else ->
                SharedPreferencesAsyncApi.Companion.j(
                    target as SharedPreferencesAsyncApi,
                    p0,
                    p1
                )
        }

}
