/*
 * Walks Longs from 1 towards last by step, ending after last itself has been returned.
 */
package app.range

import java.util.NoSuchElementException
import kotlin.collections.LongIterator

/** Iterates a progression that always starts at 1. */
public class LongProgressionIterator(last: Long, private val step: Long) : LongIterator() {
    private val last: Long = last
    /**
     * last 0 with step 1 is empty, while last 0 with step -1 yields 1 and then 0.
     */
    private var hasNext: Boolean = if (step > 0) 1L <= last else 1L >= last
    private var next: Long = if (hasNext) 1L else this.last

    override fun hasNext(): Boolean = hasNext

    override fun nextLong(): Long {
        val value = next
        // next must land exactly on last; last 5 with step 2 gives 1, 3, 5, and one more call
        // throws.
        if (value == last) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        }
        else {
            next += step
        }
        return value
    }
}
