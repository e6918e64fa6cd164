package app.window.rules

import android.content.Context
import android.view.WindowMetrics

import androidx.window.extensions.core.util.function.Predicate

/**
 * A [Predicate] that checks the given window metrics for a [SplitPairRule].
 */
class RuleWindowMetricsPredicate(
    val rule: SplitPairRule,
    val context: Context
) : Predicate<WindowMetrics> {
    /**
     * Delegates to the shared parent-metrics check, so the result depends only on the metrics and
     * context.
     */
    override fun test(t: WindowMetrics): Boolean {
        return SplitRule.checkParentMetrics(t, context)
    }
}
