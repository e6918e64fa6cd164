package app.bridge4

import records.EventRecord

/**
 * Returns the value held by an event record.
 */
object ValueExtractor : Function1<EventRecord, Any?> {
    /**
     * Returns the record's value as it is, including null.
     */
    override operator fun invoke(p1: EventRecord): Any? {
        return p1.value
    }
}
