/*
 * Ignores the validation pair and returns the engine's upload stream. This is uploadEvents2
 * when serialUpload was true at construction, and otherwise uploadEvents called with 500.
 */
package guru.core.analytics.impl

import org.reactivestreams.Publisher

import kotlin.Pair
import kotlin.jvm.functions.Function1

internal class UploadResultHandler(
    private val serialUpload: Boolean, private var engine: EventEngine
) : Function1<Pair<*, *>, Publisher<out List<*>>> {

    override fun invoke(p1: Pair<*, *>): Publisher<out List<*>> {
        if (serialUpload) {
            return engine.uploadEvents2()
        }
        return engine.uploadEvents(500)
    }
}
