/*
 * Represents the single-point range from 0.0 to 0.0, compared with primitive Double <=.
 */
package app.range

class DoubleZeroRange : FloatingPointRange<Double> {

    override fun lessThanOrEquals(a: Double, b: Double): Boolean = a <= b

    override val endInclusive: Double
        get() = 0.0

    override fun equals(other: Any?): Boolean {
        return other is DoubleZeroRange
    }

    /**
     * Both parts hash to 0, so the result is 0*31+0 = 0 for every instance, consistent with equals
     * accepting any DoubleZeroRange.
     */
    override fun hashCode(): Int {
        return 0.0.hashCode() * 31 + 0.0.hashCode()
    }

    override val start: Double
        get() = 0.0

    /**
     * Never empty, since 0.0 lies within 0.0..0.0.
     */
    override fun isEmpty(): Boolean = false

    override fun toString(): String {
        return "0.0..0.0"
    }

}
