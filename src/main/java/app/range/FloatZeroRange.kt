/*
 * Represents the single-point range from 0.0f to 0.0f, compared with primitive Float <=.
 */
package app.range

class FloatZeroRange() : FloatingPointRange<Float> {

    override fun lessThanOrEquals(a: Float, b: Float): Boolean = a <= b

    override val endInclusive: Float
        get() = 0.0f

    override fun equals(other: Any?): Boolean {
        return other is FloatZeroRange
    }

    override fun hashCode(): Int {
        // Both parts hash to 0, giving 0*31+0 = 0 for every instance, in line with equals.
        return 0.0f.hashCode() * 31 + 0.0f.hashCode()
    }

    override val start: Float
        get() = 0.0f

    override fun isEmpty(): Boolean = false

    override fun toString(): String {
        return "0.0..0.0"
    }

    /**
     * The Int argument is ignored, so this builds the same value as the no-argument constructor.
     */
    constructor(ignored: Int) : this()

}
