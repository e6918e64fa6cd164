package app.bridge4

import app.net.PayloadBuilder
import fallback.ErrorFallbackFunction
import g1.Z_2
import guru.core.analytics.impl.EventEngine
import guru.core.analytics.impl.UploadSuccessHandler

/**
 * Kind 0 uploads one chunk of events and yields the chunk if the upload succeeds, or an empty list
 * otherwise. Any other kind wraps the receiver as a Z_2.
 */
class SyncPipelineFunction(
    private val receiver: Any,
    private val kind: Int
) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        when (this.kind) {
            0 -> {
                // The same chunk goes into the payload, the success handler, the error fallback
                // and the final result, so all four see the same events.
                val list: List<*> = p1 as List<*>
                val eventEngine: EventEngine = this.receiver as EventEngine

                // build the request body for this chunk and map the response to true
                val mapped = de.e_2(
                    eventEngine.repository.uploadEvents(
                        PayloadBuilder.buildPayload(list)
                    ),
                    EventAdapter(UnitToTruePredicate, 0)
                )
                // The upload is subscribed on the engine's shared subscribeScheduler.
                val scheduler = EventEngine.subscribeScheduler
                Yd.b.b(scheduler, "scheduler is null")
                val payloadBuilder = de.f_2(mapped, scheduler)

                // attach the result handlers
                val followUp = de.g_2(
                    de.b(
                        payloadBuilder,
                        ConsumerAdapter(UploadSuccessHandler(eventEngine, list), 0)
                    ),
                    ErrorFallbackFunction(list, 1)
                )

                // map the success flag to the uploaded list or an empty one
                return de.e_2(
                    followUp,
                    ResultAdapter2(
                        ConditionalListFunction(list, 0),
                        0
                    )
                )
            }
            else -> {
                // dispose result for the DisposableEffect
                return g1.A_2(this.receiver as Z_2)
            }
        }
    }
}
