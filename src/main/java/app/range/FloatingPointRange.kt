/*
 * Extends ClosedRange with a less-or-equal test on two values that each implementer supplies.
 */
package app.range

public interface FloatingPointRange<T : Comparable<T>> : ClosedRange<T> {

    public fun lessThanOrEquals(a: T, b: T): Boolean

}
