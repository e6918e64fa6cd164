/*
 * Predicate that is true only for a list with at least one element, so an empty list gives false;
 * INSTANCE is the shared stateless copy.
 */
package app.bridge4

import kotlin.jvm.internal.Lambda

class NonEmptyListPredicate2(arity: Int) : Lambda<Boolean>(arity), Function1<List<*>, Boolean> {

    override fun invoke(list: List<*>): Boolean {
        return !list.isEmpty()
    }

    companion object {
        @JvmField
        val INSTANCE = NonEmptyListPredicate2(1)
    }
}
