/*
 * Adapts a single target object to many callback interfaces, so that it can be registered wherever
 * a mapper, completer resolver, executable, lazy value, listener event, message handler, reply or
 * iteration listener is expected. Each method casts target to the type that its caller needs and
 * forwards the call. variant is read only by onMessage and reply, where one method serves several
 * channels. Calling a method whose cast does not fit target throws a ClassCastException.
 */
package app.dispatch2

import com.explorestack.protobuf.adcom.Context

import functional.Mapper

import futures.FutureAdapter

import guru.core.analytics.impl.a_2

import io.bidmachine.Executable
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.flutter.plugins.camerax.PigeonApiImageAnalysis
import io.flutter.plugins.urllauncher.Messages
import io.flutter.plugins.webviewflutter.PigeonApiFlutterAssetManager
import io.flutter.plugins.webviewflutter.PigeonApiWebView

import java.util.concurrent.atomic.AtomicReference

import kotlin.jvm.functions.Function1

import mediacore.ListenerRegistry

import playback.FlagSet
import playback.PlayerApi

/**
 * Forwards each callback to [target]; [variant] picks the action where one interface serves several callers.
 */
class EventForwarder(
    @JvmField val target: Any?,
    @JvmField val variant: Int,
) : Mapper,
    FutureAdapter.Resolver,
    Executable<Any?>,
    LazyValue<Any?>,
    ListenerSet.Event<Any?>,
    BasicMessageChannel.MessageHandler<Any?>,
    BasicMessageChannel.Reply<Any?>,
    ListenerRegistry.IterationFinished {
    /**
     * The flag set is wrapped in PlayerApi.Events and passed to the listener together with field f
     * of the target.
     */
    override fun onIterationFinished(player: Any?, events: FlagSet) {
        val listener = player as PlayerApi.Listener
        val exoPlayer = target as androidx.media3.exoplayer.e_2
        val playerEvents = PlayerApi.Events(events)
        listener.onEvents(exoPlayer.f, playerEvents)
    }

    /**
     * This always returns true once the handler has run, whatever the handler produced.
     */
    override fun apply(p0: Any): Any {
        val handler = target as a_2.c
        handler.invoke(p0)
        return true
    }

    /**
     * The completer is stored in the shared reference so that whoever holds it can complete the
     * future later.
     */
    override fun attachCompleter(callback: FutureAdapter.Completer): Any {
        (target as AtomicReference<Any?>).set(callback)
        return "Terminate InputBuffer"
    }

    /**
     * A null name is passed on as a null carrier rather than rejected.
     */
    override fun execute(name: Any?) {
        (target as Context.Device.Builder).setCarrier(name as String?)
    }

    override fun get(): Any? =
        io.bidmachine.ads.networks.gam_dynamic.y_2.a(target as io.bidmachine.ads.networks.gam_dynamic.y_2)

    override fun invoke(it: Any?) {
        DefaultAnalyticsCollector.K(target as AnalyticsListener.EventTime, it as AnalyticsListener)
    }

    /**
     * Variants 5, 7 and 8 go to the camera info, image analysis and URL launcher handlers. Every
     * other value, including 6, goes to the web view handler.
     */
    override fun onMessage(p0: Any?, p1: BasicMessageChannel.Reply<Any?>) =
        when (variant) {
            5 ->
                GeneratedCameraXLibrary.Camera2CameraInfoHostApi.d(
                    target as GeneratedCameraXLibrary.Camera2CameraInfoHostApi, p0, p1
                )
            7 ->
                PigeonApiImageAnalysis.Companion.b(target as PigeonApiImageAnalysis, p0, p1)
            8 ->
                Messages.UrlLauncherApi.e(
                    target as Messages.UrlLauncherApi,
                    p0,
                    p1
                )
            else ->
                PigeonApiWebView.Companion.l(target as PigeonApiWebView, p0, p1)
        }

    /**
     * Variant 6 answers through a video capture reply. Any other value passes the message and the
     * target function to the asset manager reply path.
     */
    override fun reply(p0: Any?) {
        when (variant) {
            6 ->
                GeneratedCameraXLibrary.VideoCaptureFlutterApi.a(
                    target as GeneratedCameraXLibrary.VideoCaptureFlutterApi.Reply<Any?>, p0
                )
            else ->
                PigeonApiFlutterAssetManager.a(p0, target as Function1<Any?, Unit>)
        }
    }
}
