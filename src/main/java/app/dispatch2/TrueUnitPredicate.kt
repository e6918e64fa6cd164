/*
 * Predicate on Unit that always returns true for every value.
 */
package app.dispatch2

object TrueUnitPredicate : (Unit) -> Boolean {
    override fun invoke(unit: Unit): Boolean = true
}
