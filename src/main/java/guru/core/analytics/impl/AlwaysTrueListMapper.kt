/*
 * Filter predicate that keeps every uploaded list, so nothing is dropped before toList.
 */
package guru.core.analytics.impl

import kotlin.jvm.functions.Function1

internal object AlwaysTrueListMapper : Function1<List<*>, Boolean> {
    override fun invoke(t: List<*>): Boolean {
        return true
    }
}
