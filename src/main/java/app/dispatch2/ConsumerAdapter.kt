/*
 * Hands each item (or error) of a stream to a function; kind 0 for items, 1 for errors.
 */
package app.dispatch2

import io.reactivex.functions.Consumer

class ConsumerAdapter<T>(private val handler: (T) -> Unit, val kind: Int) : Consumer<T> {
    override fun accept(item: T) = handler(item)
}
