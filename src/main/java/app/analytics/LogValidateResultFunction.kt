/*
 * Logs the deleted and reset counts from a pair, converting each number with toInt, so 3.7 logs as
 * 3.
 */
package app.analytics

import logging.DebugLog
import kotlin.Pair

public object LogValidateResultFunction : (Pair<Number, Number>) -> Unit {
    override fun invoke(p1: Pair<Number, Number>) {
        DebugLog.debug("validateEvents deleted:"+p1.component1().toInt()+" reset:"+p1.component2().toInt())
    }
}
