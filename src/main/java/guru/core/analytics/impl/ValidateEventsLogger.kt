/*
 * Logs the (deleted, reset) pair emitted by withFallback. Both halves must be Numbers; otherwise
 * the cast throws and the chain falls to its error mapper.
 */
package guru.core.analytics.impl

import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function1

internal object ValidateEventsLogger : Function1<Pair<*,*>,Unit> {
    override fun invoke(pair: Pair<*,*>) {
        logging.DebugLog.info("validateEvents deleted:" + (pair.first as Number).toInt() + " reset:" + (pair.second as Number).toInt())
    }
}
