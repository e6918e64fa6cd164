/*
 * Handles errors that reach the logSessionActive subscriber by logging them only when debug is
 * enabled; nothing is retried or reported here.
 */
package guru.core.analytics.impl

import guru.core.analytics.impl.EventEngine.UploadLog

/**
 * logSessionActive 的 onError
 */
class SessionActiveErrorHandler : Function1<Throwable, Unit> {

    override fun invoke(throwable: Throwable) {
        UploadLog.logError("logSessionActive stream error: $throwable")
    }

    companion object {
        val instance2 = SessionActiveErrorHandler()
    }
}
