/*
 * Loads events from store using the given count and returns the result unchanged; exceptions from
 * loadEvents propagate.
 */
package app.bridge4

import app.storage.EventStore
import kotlin.jvm.internal.Lambda

class IntegerLookupFunction(@JvmField val store: EventStore) : Lambda<Any?>(1), Function1<Int, Any?> {

    override fun invoke(count: Int): Any? {
        return store.loadEvents(count)
    }
}
