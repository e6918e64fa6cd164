/*
 * Runs one upload cycle. It loads a batch of events newer than the last uploaded timestamp and
 * marks them under the current session. It then serializes and uploads them and chains start
 * logging, failure handling, success handling, metrics and a serial batch handler onto the
 * request. The call returns the composed task rather than an upload result; an empty or unreadable
 * batch returns a finished task instead.
 */
package app.analytics

import adapters.FunctionAdapter
import analytics.session.AnalyticsSession
import eventstore.EventDao
import guru.core.analytics.impl.EventEngine
import guru.core.analytics.impl.SerialBatchHandler
import guru.core.analytics.impl.UploadFailureHandler
import guru.core.analytics.impl.UploadRequestStartLogger
import guru.core.analytics.impl.UploadRequestSuccessHandler
import handlers.HandlerFunctionAdapter
import mappers.CompletableFunctionAdapter
import monitoring.Analytics
import monitoring.AnalyticsEventType
import serialization.EventSerializer
import strings.StringHelper
import java.util.concurrent.Callable

public class EventUploadTask(@JvmField val eventDao: EventDao, @JvmField val tracker: EventEngine) : Callable<Any>
{
    override fun call(): Any
    {
        val receiver = EventEngine.uploadScheduler
        val receiver2 = tracker
        val listener = receiver2.settings
        val sessionId = listener.latestUploadedTs
        // A missing timestamp becomes 0 and a negative one is clamped, so -5 also loads from ts=0.
        val timestamp = sessionId ?: 0L
        val fromTs = if (timestamp >= 0L) timestamp else 0L

        EventEngine.UploadLog.logInfo(StringHelper.concat(fromTs, "uploadEvents2: load batch from ts="))

        // A load failure is tracked as ERROR_LOAD_MARK with its message and then treated as an
        // empty batch, which ends the cycle.
        val events: List<Any> = try{ eventDao.loadEvents(receiver2.batchSize, fromTs) }
        catch (triple: Throwable)
        {
            val lazyInstance = Analytics.lazyInstance
            Analytics.Companion.getInstance().track(AnalyticsEventType.ERROR_LOAD_MARK, triple.message)
            emptyList()
        }

        val uploadTask: ee.c_2<*> = if (events.isEmpty())
        {
            EventEngine.UploadLog.logInfo("uploadEvents2: no events, finish current cycle")
            me.g_2.b
        }
        else
        {
            EventEngine.UploadLog.logInfo("uploadEvents2: loaded ${events.size} events, start upload")

            val events2 = EventDao.toEventIds(events)
            val sessionId2 = AnalyticsSession.getSessionId()

            // State 1 is written for these ids under the current session before serialization, so
            // the mark precedes any upload attempt.
            eventDao.updateState(sessionId2, events2, 1)

            val events3 = EventSerializer.serialize(events)
            val providers = receiver2.repository.upload(events3)

            // The start logger holds the original event list, not the serialized payload.
            val uploadEventsInternal = oe.c_2(providers, SubscribeConsumer(UploadRequestStartLogger(events), 0))

            val onCompletionTask = oe.b(uploadEventsInternal, CameraCharacteristicsReceiver(
                UploadFailureHandler)
            )

            val onSuccess2 = HandlerFunctionAdapter(EngineHandler(receiver2), 1)
            // Use ke.b.a() when the source provides it, otherwise wrap the source
            val onCompletionFlowable: ee.c_2<*> =
                if ((onCompletionTask as Any) is ke.b<*>) (onCompletionTask as ke.b<*>).a() else oe.k_2(onCompletionTask)
            val onSuccessTask2 = me.A_2(onCompletionFlowable, onSuccess2)

            val uploadEvents = me.E_2(onSuccessTask2).c(EventEngine.workScheduler)
            // The success handler receives both the engine and the loaded events, so it works on
            // exactly this batch.
            val uploadEventsSession = oe.d_2(uploadEvents, SuccessConsumer(UploadRequestSuccessHandler(receiver2, events), 0))
            val metrics = oe.g_2(uploadEventsSession, FunctionAdapter(MetricsHandler(events), 1))
            val metricsFlowable: ee.c_2<*> =
                if ((metrics as Any) is ke.b<*>) (metrics as ke.b<*>).a() else oe.k_2(metrics)
            // The serial batch handler gets the DAO and the engine, the same pair this task used
            // to load and mark the batch.
            val onSuccessTask = me.f_2(metricsFlowable, CompletableFunctionAdapter(SerialBatchHandler(eventDao, receiver2), 2))

            // The batch chain and a callable built from the engine are passed together as one
            // array.
            val preFinishTask = arrayOf<Pf.a_2<*>>(onSuccessTask, me.e_2(AnalyticsCallable(receiver2)))
            me.c_2(preFinishTask)
        }
        return uploadTask
    }
}
