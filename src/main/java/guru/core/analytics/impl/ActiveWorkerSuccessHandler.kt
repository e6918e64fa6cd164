/*
 * Runs after the active upload succeeds. It logs the same event record through
 * EventEngine.logEntity, tracks EVENT_SESSION_ACTIVE, and sets EventEngine.sessionActive, which
 * AnalyticsWorker reads.
 */
package guru.core.analytics.impl

import androidx.work.ListenableWorker
import guru.core.analytics.data.db.model.EventEntity as EventRecord
import logging.DebugLog
import tracking.Analytics
import tracking.AnalyticsEventType

import kotlin.Unit
import kotlin.jvm.functions.Function1

internal class ActiveWorkerSuccessHandler(
    private val event: EventRecord,
) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        // The cast assumes the emitted value is a ListenableWorker.Result; a different value
        // throws inside doOnSuccess.
        DebugLog.info("active success! " + result as ListenableWorker.Result)
        EventEngine.logEntity(event)
        Analytics.instance.track(AnalyticsEventType.EVENT_SESSION_ACTIVE, null)
        EventEngine.sessionActive = true
    }
}
