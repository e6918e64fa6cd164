/*
 * Error fallback: given a failure, it retries loading up to engine.maxBatchSize events from store.
 * If the retry also throws, it logs ERROR_LOAD_MARK with the original error's message, not the
 * retry's, and returns an empty list.
 */
package app.bridge4

import app.dispatch.AnalyticsEventBus
import app.dispatch.AnalyticsEventType
import app.storage.EventStore
import guru.core.analytics.impl.EventEngine
import kotlin.jvm.internal.Lambda

class FallbackLoadFunction(@JvmField val store: EventStore, @JvmField val engine: EventEngine) :
    Lambda<Any?>(1), Function1<Throwable, Any?> {

    override fun invoke(error: Throwable): Any? {
        return try {
            store.loadEvents(engine.maxBatchSize)
        } catch (loadError: Throwable) {
            AnalyticsEventBus.instance.logError(AnalyticsEventType.ERROR_LOAD_MARK, error.message)
            emptyList<Any?>()
        }
    }
}
