/*
 * Lets an executor run the engine's serial event upload and hand back its result.
 */
package app.analytics

import guru.core.analytics.impl.EventEngine
import java.util.concurrent.Callable

class AnalyticsCallable(val analytics: EventEngine) : Callable<Any?> {
    override fun call(): Any? = analytics.uploadEvents2()
}
