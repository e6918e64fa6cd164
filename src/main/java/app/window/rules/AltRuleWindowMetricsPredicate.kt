package app.window.rules

import android.content.Context
import android.view.WindowMetrics

import androidx.window.extensions.core.util.function.Predicate

/**
 * A [Predicate] that checks the given window metrics for a [Rule].
 */
class AltRuleWindowMetricsPredicate(
    val rule: Rule,
    val context: Context
) : Predicate<WindowMetrics> {
    /**
     * Same parent-metrics check as the SplitPairRule form; the result depends only on metrics and
     * context.
     */
    override fun test(t: WindowMetrics): Boolean {
        return SplitRule.checkParentMetrics(t, context)
    }
}
