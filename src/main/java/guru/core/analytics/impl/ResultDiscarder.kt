/*
 * A stateless subscriber callback; the single instance2 is reused by every logSessionActive call.
 */
package guru.core.analytics.impl

/**
 * logSessionActive 的 onSuccess：忽略結果
 */
class ResultDiscarder : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) = Unit

    companion object {
        val instance2 = ResultDiscarder()
    }
}
