package app.window.rules

import android.app.Activity

import androidx.annotation.RestrictTo

/**
 * Container class for activities in the same process.
 */
class ActivityStack @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP) constructor(
    /**
     * The activities contained in this stack within the same process.
     */
    val activitiesInProcess: List<Activity>,
    /**
     * Whether this stack has no activities.
     */
    val isEmpty: Boolean
) {

    /**
     * Equal only when both the ordered activity list and the stored empty flag match; isEmpty is
     * kept separately, not derived from the list.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActivityStack) return false
        return activitiesInProcess == other.activitiesInProcess &&
                isEmpty == other.isEmpty
    }

    /**
     * Combines list and flag with 31, so equal stacks always hash alike.
     */
    override fun hashCode(): Int {
        var result = activitiesInProcess.hashCode()
        result = 31 * result + isEmpty.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActivityStack{activitiesInProcess=" + activitiesInProcess + ", isEmpty=" + isEmpty + '}'
    }
}
