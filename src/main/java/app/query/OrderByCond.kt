/*
 * Pairs a sort key with an ascending flag; equality and hashing cover both fields.
 */
package app.query

class OrderByCond(
    val key: String, val asc: Boolean
) {
    override fun toString(): String {
        return "OrderByCond(key=$key, asc=$asc)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderByCond) return false

        // Keys compare case-sensitively, so "Date" and "date" are different conditions.
        if (key != other.key) return false
        if (asc != other.asc) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + asc.hashCode()
        return result
    }
}
