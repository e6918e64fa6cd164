/*
 * Logs the scene name of a forced upload trigger, only when debug logging is on; shared through
 * instance.
 */
package guru.core.analytics.impl

import guru.core.analytics.impl.EventEngine.UploadLog

class ForceTriggerLogger : Function1<String, Unit> {
    override fun invoke(scene: String) {
        UploadLog.logInfo("Force Trigger: $scene")
    }

    companion object {
        val instance = ForceTriggerLogger()
    }
}
