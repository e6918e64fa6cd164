/*
 * Keeps named start times on the elapsed-realtime clock and reports how long ago each was set.
 */
package app.bridge4

import android.os.SystemClock

object ElapsedMarks {

    // Map label -> startMs; the launch mark is seeded two seconds in the past
    val marks = linkedMapOf<String, Long>(
        "PREDICTED_LAUNCHED" to SystemClock.elapsedRealtime() - 2000L
    )
    /**
     * Overwrites any earlier mark of the same name.
     */
    fun mark(name: String) {
        marks[name] = SystemClock.elapsedRealtime()
    }

    /**
     * An unknown name falls back to now and yields 0; a mark set 1500 ms ago yields 1500.
     */
    fun elapsedSince(name: String): Long {
        val now = SystemClock.elapsedRealtime()
        val start = marks[name] ?: now
        return now - start
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ElapsedMarks) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = -667996836

    override fun toString(): String = "AnchorAt"
}
