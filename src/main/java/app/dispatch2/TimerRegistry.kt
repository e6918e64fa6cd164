/*
 * Keeps named elapsed-realtime marks in insertion order, seeded with PREDICTED_LAUNCHED two
 * seconds before the object is initialized. markTime sets or overwrites a mark, and elapsedSince
 * measures forward from it.
 */
package app.dispatch2

import android.os.SystemClock

object TimerRegistry {
    // Marked times by name, in elapsed-realtime milliseconds
    @JvmField
    val timestamps: LinkedHashMap<String, Long> = linkedMapOf(
        "PREDICTED_LAUNCHED" to SystemClock.elapsedRealtime() - 2_000
    )

    @JvmStatic
    fun elapsedSince(name: String): Long {
        val now = SystemClock.elapsedRealtime()
        // An unknown name yields 0, because the missing mark falls back to now.
        return now - (timestamps[name] ?: now)
    }

    @JvmStatic
    fun markTime(name: String) {
        timestamps[name] = SystemClock.elapsedRealtime()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TimerRegistry) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = -667996836

    override fun toString(): String = "AnchorAt"
}
