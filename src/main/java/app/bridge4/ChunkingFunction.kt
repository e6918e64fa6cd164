/*
 * Turns one input into a result chosen by kind: kind 0 splits a list into batches sized by the
 * EventEngine's maxBatchSize and wraps them as a source, while any other kind passes each element
 * of the receiver list to one call on the given scope.
 */
package app.bridge4

import guru.core.analytics.impl.EventEngine
import kotlin.Unit
import kotlin.math.ceil

class ChunkingFunction(private val receiver: Any, private val kind: Int) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        when (this.kind) {
            0 -> {
                val list: List<*> = p1 as List<*>
                val engine: EventEngine = this.receiver as EventEngine
                val accumulated = list.size
                val batchCap = engine.maxBatchSize
                // Rounding up keeps the tail: 25 items with a cap of 10 give 3 batches, [0,10),
                // [10,20) and [20,25), and an empty list gives none.
                val batchCount = ceil(accumulated.toDouble() / batchCap).toInt()
                val batchList: ArrayList<List<*>> = ArrayList(batchCount)
                var idx = 0

                while (idx < batchCount) {
                    val start = idx * batchCap
                    val end = (idx + 1) * batchCap
                    val endIdx = if (accumulated > end) end else accumulated
                    batchList.add(list.subList(start, endIdx))
                    idx++
                }

                // Emit the batches as a reactive source
                return be.i_2<Any>(batchList)
            }
            else -> {
                val scope: d1.y_2.a_2 = p1 as d1.y_2.a_2
                val mailboxes: ArrayList<*> = this.receiver as ArrayList<*>
                for (m in mailboxes) {
                    d1.y_2.a_2.g(scope, m as d1.y_2)
                }
                return Unit
            }
        }
    }
}
