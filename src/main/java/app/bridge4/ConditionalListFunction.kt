/*
 * For kind 0, returns the held list when the flag is true and an empty list otherwise; other kinds
 * forward a throwable and return Unit.
 */
package app.bridge4

import kotlin.Unit

class ConditionalListFunction(private val target: Any, private val kind: Int) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        when (this.kind) {
            0 -> return if (p1 as Boolean) this.target as List<*> else emptyList<Any?>()
            else -> {
                (this.target as io.ktor.utils.io.a_2).b(p1 as Throwable?)
                return Unit
            }
        }
    }
}
