/*
 * Binds one target object to many callback roles: surface info listener, acceptor, completer
 * resolver, executable, lazy value, event sink, listener event, message handler, reply, task
 * listener and seek time converter. Each method casts target to its own type, so only the roles
 * that match a given target can be used. variant is read only in onMessage. The seek converter
 * turns a microsecond position into a sample index kept inside the stream.
 */
package app.dispatch2

import cameracore.SurfaceInfo
import cameracore.SurfaceSession

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import events.EventSink

import extractor.BinarySearchSeeker
import extractor.StreamMetadata

import functional.Acceptor

import futures.FutureAdapter

import guru.core.analytics.impl.a_2

import io.bidmachine.Executable
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.text.CueGroup
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.protobuf.sdk.Device
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.flutter.plugins.camerax.PigeonApiImageCapture
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthUser
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.urllauncher.Messages
import io.flutter.plugins.webviewflutter.PigeonApiFlutterAssetManager
import io.flutter.plugins.webviewflutter.PigeonApiWebView

import kotlin.jvm.functions.Function1

import mediacore.Numbers

import preview.PreviewState

import tasks.IndexedRunnable

/**
 * Forwards each callback to [target]; [variant] picks the action where one interface serves several callers.
 */
class TaskCompletionForwarder(
    @JvmField val target: Any?,
    @JvmField val variant: Int,
) : Acceptor,
    BinarySearchSeeker.SeekTimestampConverter,
    SurfaceSession.InfoListener,
    FutureAdapter.Resolver,
    Executable<Any?>,
    LazyValue<Any?>,
    EventSink,
    ListenerSet.Event<Any?>,
    BasicMessageChannel.MessageHandler<Any?>,
    BasicMessageChannel.Reply<Any?>,
    OnCompleteListener<Any?> {

    /**
     * Each call replaces whatever surface info the preview state held before.
     */
    override fun onInfo(surfaceInfo: SurfaceInfo) {
        (target as PreviewState).surfaceInfo = surfaceInfo
    }

    override fun accept(p0: Any?) {
        (target as a_2.d).invoke(p0)
    }

    override fun attachCompleter(callback: FutureAdapter.Completer): Any {
        val source = target as androidx.camera.video.internal.audio.b
        // The source and the completer are wrapped in an IndexedRunnable of kind 2 and handed to
        // source.a.execute, so the release work runs wherever that executor runs it.
        source.a.execute(IndexedRunnable(2, source, callback))
        return "AudioSource-release"
    }

    /**
     * A null input is passed on as null rather than rejected.
     */
    override fun execute(it: Any?) {
        (target as Device.Builder).setIfv(it as String?)
    }

    override fun get(): Any? =
        io.bidmachine.ads.networks.gam_dynamic.y_2.g(target as io.bidmachine.ads.networks.gam_dynamic.y_2)

    override fun invoke(it: Any?) =
        io.bidmachine.media3.exoplayer.E_2.d_2.c(target as CueGroup, it as Player.Listener)

    override fun onComplete(task: Task<Any?>) =
        FlutterFirebaseAuthUser.y(target as GeneratedAndroidFirebaseAuth.Result<Any?>, task)

    /**
     * Variants 8, 9, 12 and 13 select the camera info, video capture, URL launcher and asset
     * manager handlers. 10, 11 and any other value go to the web view handler.
     */
    override fun onMessage(p0: Any?, p1: BasicMessageChannel.Reply<Any?>) =
        when (variant) {
            8 ->
                GeneratedCameraXLibrary.Camera2CameraInfoHostApi.c(
                    target as GeneratedCameraXLibrary.Camera2CameraInfoHostApi, p0, p1
                )
            9 ->
                GeneratedCameraXLibrary.VideoCaptureHostApi.b(
                    target as GeneratedCameraXLibrary.VideoCaptureHostApi, p0, p1
                )
            12 ->
                Messages.UrlLauncherApi.a(
                    target as Messages.UrlLauncherApi,
                    p0,
                    p1
                )
            13 ->
                PigeonApiFlutterAssetManager.Companion.c(target as PigeonApiFlutterAssetManager, p0, p1)
            else ->
                PigeonApiWebView.Companion.f(target as PigeonApiWebView, p0, p1)
        }

    /**
     * reply ignores variant and always passes the value and the target function to the image
     * capture reply path.
     */
    override fun reply(p0: Any?) =
        PigeonApiImageCapture.a(p0, target as Function1<Any?, Unit>)

    // Converts a time in microseconds to a sample index within the stream
    override fun timeUsToTargetTime(positionUs: Long): Long {
        val metadata = target as StreamMetadata
        // At 44,100 Hz, 1,500,000 µs gives 1,500,000 * 44,100 / 1,000,000 = 66,150. A negative
        // position clamps to 0, and a position past the end clamps to totalSamples - 1.
        return Numbers.clamp(positionUs * metadata.sampleRate / 1000000L, 0L, metadata.totalSamples - 1L)
    }
}
