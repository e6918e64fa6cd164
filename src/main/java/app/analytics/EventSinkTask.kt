/*
 * Runs on EventSink's executor once initialize has opened the event database: from then on
 * events are stored as they come.
 */
package app.analytics

import guru.core.analytics.impl.EventSink

class EventSinkTask : Runnable {
    override fun run() {
        EventSink.initialized.set(true)
    }
}
