/*
 * Walks chars from first towards last in steps of step, working on their Int codes.
 */
package app.range

import java.util.NoSuchElementException
import kotlin.collections.CharIterator

public class CharProgressionIterator(first: Char, last: Char, private val step: Int) : CharIterator() {
    private val last: Char = last
    /**
     * Direction decides emptiness: 'e' to 'a' with step 1 is empty, but with step -1 it is not.
     */
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    private var next: Int = if (hasNext) first.code else this.last.code

    override fun hasNext(): Boolean = hasNext

    override fun nextChar(): Char {
        val value = next
        // Stopping depends on next landing exactly on last; 'a' to 'e' with step 2 yields a, c, e,
        // and one more call throws.
        if (value == last.code) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        }
        else {
            next += step
        }
        return value.toChar()
    }
}
