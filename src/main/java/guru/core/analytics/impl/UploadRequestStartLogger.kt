/*
 * Logs the batch size when an upload request starts and ignores the argument it is invoked with.
 */
package guru.core.analytics.impl

import entity.EventRecord

internal class UploadRequestStartLogger(
    private val events: List<EventRecord>
) : (fe.b) -> Unit {
    override fun invoke(requestResponse: fe.b) {
        EventEngine.logInfo("uploadEvents2: request start, count=${events.size}")
    }
}
