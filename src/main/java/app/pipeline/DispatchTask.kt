/*
 * Bundles a selector and two untyped operands into a Runnable so the work can be handed to an
 * executor and run later. run casts target and argument to the types its branch needs and forwards
 * them, mostly to a static helper. Kind 2 instead builds a reactive chain: a timer and a force
 * signal are combined, filtered, flat-mapped and subscribed, the subscription is stored on the
 * engine, and a start-work analytics event is logged. The fields are fixed at construction, so one
 * instance always runs the same branch.
 */
package app.pipeline

import ad.bridge.DelegatingAction
import ad.bridge.TaggedForwarder
import android.view.View
import androidx.camera.core.f_2
import app.analytics.BooleanIdentity
import app.analytics.ConsumerFunction
import app.analytics.DiscardListFunction
import app.analytics.FlatMapFunction
import app.analytics.MapFunction
import app.analytics.PredicateFunction
import app.dispatch2.CameraResults
import checks.Preconditions
import com.amazon.device.ads.DTBAdMRAIDController
import com.applovin.impl.d0_2
import com.applovin.impl.s3_2
import com.smaato.sdk.banner.viewmodel.BannerViewModel
import com.smaato.sdk.banner.widget.BannerView
import com.smaato.sdk.core.util.fi.Consumer
import com.smaato.sdk.rewarded.EventListener
import com.smaato.sdk.rewarded.RewardedRequestError
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications
import functions.Processors
import logging.DebugLog
import operators.FlowableCombineLatest
import operators.FlowableFilter
import operators.FlowableMap
import operators.FlowableTimer
import operators.FlowableWrapper
import reactive.BackpressureStrategy
import reactive.Flowable
import schedulers.Schedulers
import streams.Publisher
import subscribers.ConsumerSubscriber
import tasks.IndexedRunnable
import tracking.Analytics
import tracking.AnalyticsEventType
import java.util.concurrent.TimeUnit

/**
 * Runs one of several small tasks, chosen by [kind], on [target] and [argument].
 */
class DispatchTask(
        @JvmField val kind: Int,
        @JvmField val target: Any?,
        @JvmField val argument: Any?
) : Runnable {
    /**
     * Casts are not checked against kind: a target or argument of the wrong type makes the branch
     * throw ClassCastException, and the non-null casts in kinds 0 and 2 also reject null.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val model = target as f_2
                val requestSource = argument as CameraResults.ResultCallback
                requestSource.onResult(model)
            }
            1 -> {
                val listener = target as EventListener?
                val error = argument as RewardedRequestError?
                RewardedAdEventListenerNotifications.e(listener, error)
            }
            2 -> {
                val engine = target as guru.core.analytics.impl.a_2
                val startUploadDelayInSecond = argument as Long?
                guru.core.analytics.impl.n_2.g.execute(IndexedRunnable(1))
                DebugLog.log("startWork")
                guru.core.analytics.impl.a_2.m
                val interval = engine.c_4
                guru.core.analytics.impl.a_2.a_3.a("pollEvents()!! $interval ${engine.b_4}")

                val unit = TimeUnit.SECONDS
                Flowable.bufferSize
                val scheduler = Schedulers.defaultScheduler
                Preconditions.requireNonNull(unit, "unit is null")
                Preconditions.requireNonNull(scheduler, "scheduler is null")
                // Periodic trigger: first after 5, then every `interval`
                val timer = FlowableTimer(Math.max(0L, 5L), Math.max(0L, interval), scheduler)
                val timerFlow = FlowableWrapper(timer)
                // DROP discards force signals that arrive while downstream has no outstanding
                // demand, instead of buffering them.
                val forceFlow = guru.core.analytics.impl.n_2.b_4.toFlowable(BackpressureStrategy.DROP)
                val forceMapped = FlowableMap(forceFlow, MapFunction(guru.core.analytics.impl.f_2.d, 0))
                val disposables = engine.i
                val combiner = Processors.Processor(
                    DelegatingAction(guru.core.analytics.impl.b(engine), 1)
                )
                // Source order fixes the position of each latest value handed to the combiner: the
                // timer's value first, the mapped force signal second.
                val sources = arrayOf<Publisher<*>>(timerFlow, forceMapped)
                val bufferSize = Flowable.bufferSize
                // Rejects a non-positive buffer size before it reaches FlowableCombineLatest.
                Preconditions.verifyPositive(bufferSize, "bufferSize")
                val combined = FlowableWrapper(FlowableCombineLatest(sources, combiner, bufferSize))
                val filtered = FlowableFilter(combined, PredicateFunction(BooleanIdentity.INSTANCE))
                val uploads = filtered.flatMap(FlatMapFunction(guru.core.analytics.impl.d_2(engine), 0))
                val subscriber = ConsumerSubscriber(
                    ConsumerFunction(DiscardListFunction.INSTANCE, 0),
                    TaggedForwarder(guru.core.analytics.impl.e_2.d, 2)
                )
                uploads.subscribe(subscriber)
                // Adding the subscriber to the engine's i collection keeps the running
                // subscription reachable from the engine after run returns.
                disposables.add(subscriber)
                DebugLog.log("UploadEventDaemon started!!")

                // The delay may be null here, since argument is cast to Long?.
                val map = mapOf(Pair("startUploadDelayInSecond", startUploadDelayInSecond))
                Analytics.holder
                Analytics.Provider.get().logEvent(AnalyticsEventType.STATE_START_WORK, map)
            }
            3 -> {
                val controller = target as DTBAdMRAIDController?
                val imageBase64 = argument as String?
                DTBAdMRAIDController.b(controller, imageBase64)
            }
            4 -> {
                val helper = target as d0_2?
                d0_2.a(helper, argument as View?)
            }
            5 -> {
                val ad = target as s3_2?
                val index = argument as String?
                s3_2.f(ad, index)
            }
            else -> {
                // Any kind outside 0 to 5, including negative values, lands here, so an unknown
                // kind is treated as this banner case.
                @Suppress("UNCHECKED_CAST")
                val onDisplayError = target as Consumer<BannerView>?
                val view = argument as BannerView?
                BannerViewModel.n(onDisplayError, view)
            }
        }
    }
}
