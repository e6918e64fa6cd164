/*
 * Answers a getAppInstanceId call whose Firebase task failed, with the task's exception.
 */
package app.pipeline

import com.google.android.gms.tasks.Task
import io.flutter.plugin.common.MethodChannel

class TaskFailureRunnable(
    val kind: Int,
    private val result: MethodChannel.Result,
    private val task: Task<*>
) : Runnable {
    override fun run() {
        val message = "getAppInstanceId failed![${task.exception}]"
        result.error("GET_INSTANCE_ID_FAILED", message, message)
    }
}
