/*
 * Runs one of several unrelated actions, chosen by kind, by casting target and argument to the
 * types that action expects. Kind 0 starts an event upload pipeline: it schedules a start task,
 * combines a periodic tick stream with the dropped-overflow event stream through a service-built
 * combiner, and runs an upload step on each result. The subscriber is kept in the service. Kinds 1
 * to 6 hand the argument to a pending action, SDK hooks, a session controller or a capture
 * callback. Any other kind goes to the InMobi path. If target or argument does not match the type
 * its kind expects, the cast throws.
 */
package app.dispatch2

import adapters.MapperAdapter

import android.hardware.camera2.CameraCaptureSession

import bridges.PairFunction

import camera.SessionController

import checks.Preconditions

import com.applovin.impl.j4_2
import com.appsflyer.internal.AFj1sSDK
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.vungle.ads.BaseAd
import com.vungle.ads.VungleError

import compat.SessionCallbacks

import functions.FunctionSupport

import futures.FutureAdapter

import java.util.concurrent.TimeUnit

import logging.DebugLog

import reactive.Source

import rx.OverflowMode
import rx.Stream

import schedulers.SchedulerPool

import streams.CombinedStream
import streams.DroppingStream
import streams.IntervalStream
import streams.MappedStream

import subscribers.ConsumerSubscriber

import tasks.PendingAction

import tracking.StateEvent
import tracking.StateReporter

/**
 * Runs the action selected by [kind] on [target] with [argument].
 */
class DispatchRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val service = target as guru.core.analytics.impl.a_2
                guru.core.analytics.impl.f_2.g.execute(StartWorkTask())
                DebugLog.log("startWork")
                val period = service.c_4
                guru.core.analytics.impl.a_2.a_3.a("pollEvents()!! " + period + " " + service.b_4)
                val unit = TimeUnit.SECONDS
                val scheduler = SchedulerPool.background
                Preconditions.requireNonNull(unit, "unit is null")
                Preconditions.requireNonNull(scheduler, "scheduler is null")
                // The first tick comes after 5 s, then every service.c_4 seconds. A negative
                // period is clamped to 0.
                val interval = IntervalStream(Math.max(0L, 5L), Math.max(0L, period), unit, scheduler)
                val ticks = DroppingStream(interval)
                // Events that overflow the stream's buffer are dropped rather than failing the
                // pipeline.
                val events = guru.core.analytics.impl.f_2.b_4.toStream(OverflowMode.DROP)
                // Each event is passed through c_2.g by the mapper before it is combined with the
                // ticks.
                val mapper = ForwardingCallback(guru.core.analytics.impl.c_2.g, 0)
                val mapped = MappedStream(events, mapper)
                val pairFunction = PairFunction(guru.core.analytics.impl.b(service), 1)
                val combiner = FunctionSupport.ArrayCombiner(pairFunction)
                val sources = arrayOf<Source>(ticks, mapped)
                val bufferSize = Stream.BUFFER_SIZE
                // The buffer size is checked to be positive before the combined stream is built
                // with it.
                Preconditions.requirePositive(bufferSize, "bufferSize")
                val combined: Stream = CombinedStream(sources, combiner, bufferSize)
                val uploadStep = UploadStep(service, 0)
                val chained = combined.chain(MapperAdapter(uploadStep, 2))
                // The subscriber's next handler does nothing, so results matter only through the
                // side effects of the upload step.
                val subscriber = ConsumerSubscriber(FunctionSupport.EMPTY_CONSUMER, FunctionSupport.ERROR_CONSUMER)
                chained.subscribe(subscriber)
                // Adding the subscriber to service.i keeps a reference to the running pipeline in
                // the service.
                service.i.add(subscriber)
                DebugLog.log("UploadEventDaemon started!!")
                // The argument is read as a nullable Long and reported as the start-upload delay
                // in seconds. A null argument is still reported, with a null value.
                val params = mapOf("startUploadDelayInSecond" to (argument as Long?))
                StateReporter.getInstance().reportWithParams(StateEvent.STATE_START_WORK, params)
            }
            1 -> (argument as PendingAction).perform()
            2 -> j4_2.c(target as j4_2, argument as j4_2.b)
            3 -> AFj1sSDK.b(target as AFj1sSDK, argument as Runnable)
            4 -> BaseAd.a(target as BaseAd, argument as VungleError)
            5 -> (target as SessionController).onCompleterReady(argument as FutureAdapter.Completer)
            6 -> (target as SessionCallbacks.Wrapper).callback.onCaptureQueueEmpty(argument as CameraCaptureSession)
            else -> InMobiSdk.c(target as SdkInitializationListener, argument as String?)
        }
    }
}
