/*
 * On failure, calls takeEvents on markSource with analytics.b_4. If that call also throws, it logs
 * the original error's message and returns an empty list.
 */
package app.dispatch2

import app.event.db.EventDao
import app.logging.LogLevelEvent
import app.logging.Logger
import guru.core.analytics.impl.a_2

internal class SafeLoadMarkLambda(
    private val markSource: EventDao,
    private val analytics: a_2,
) : (Throwable) -> Any? {
    override fun invoke(throwable: Throwable) =
        runCatching { markSource.takeEvents(analytics.b_4) }
            .getOrElse { Logger.instance.log(LogLevelEvent.ERROR_LOAD_MARK, throwable.message); emptyList<Any?>() }
}
