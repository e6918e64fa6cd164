/*
 * Walks Ints from first towards last by step, ending after last itself has been returned.
 */
package app.range

import java.util.NoSuchElementException
import kotlin.collections.IntIterator

public class IntProgressionIterator(first: Int, last: Int, private val step: Int) : IntIterator() {
    private val last: Int = last
    /**
     * first 1, last 10 and step 3 yield 1, 4, 7, 10; the wrong direction, such as 10 to 1 with
     * step 1, starts out empty.
     */
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    private var next: Int = if (hasNext) first else this.last

    override fun hasNext(): Boolean = hasNext

    override fun nextInt(): Int {
        val value = next
        // Termination requires next to hit last exactly; a step that jumps over last never reaches
        // this branch.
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
