/*
 * Holds an immutable millisecond range and an ignore flag, with value equality over all three
 * fields.
 */
package app.query

class DateCond(
    val minMs: Long, val maxMs: Long,
    val ignore: Boolean
) {

    override fun toString(): String {
        return "DateCond(minMs=$minMs, maxMs=$maxMs, ignore=$ignore)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DateCond) return false

        if (minMs != other.minMs) return false
        if (maxMs != other.maxMs) return false
        if (ignore != other.ignore) return false

        return true
    }

    /**
     * Uses the 31-multiplier scheme over exactly the fields equals compares, so equal conditions
     * always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = minMs.hashCode()
        result = 31 * result + maxMs.hashCode()
        result = 31 * result + ignore.hashCode()
        return result
    }
}
