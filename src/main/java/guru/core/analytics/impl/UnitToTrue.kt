/*
 * Stateless, so the single instance2 serves every logSessionActive call.
 */
package guru.core.analytics.impl

/**
 * logSessionActive 的 map { true }
 */
class UnitToTrue : Function1<Unit, Boolean> {
    override fun invoke(it: Unit) = true

    companion object {
        val instance2 = UnitToTrue()
    }
}
