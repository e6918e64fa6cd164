/*
 * Defines a split rule whose only state of its own is a set of activity filters; equality also
 * defers to the base rule, while the hash and text form treat the expand flag as fixed true.
 */
package app.window.rules

class ActivityRule(
    /**
     * Not `null`
     */
    val filters: Set<ActivityFilter>
) : BaseRule(0) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ActivityRule) {
            return false
        }
        // Base state is compared only after the type check, so a different rule subclass never
        // reaches this call.
        if (!super.equals(other)) {
            return false
        }
        if (filters != other.filters) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = filters.hashCode()
        // The expand flag is folded in as a constant, so with empty filters (hash 0) the result is
        // 0 * 31 + true.hashCode() = 1231.
        result = 31 * result + true.hashCode()
        return result
    }

    /**
     * @return string representation of the rule
     */
    override fun toString(): String {
        return "ActivityRule:{tag={null},filters={$filters}, alwaysExpand={true}}"
    }
}
