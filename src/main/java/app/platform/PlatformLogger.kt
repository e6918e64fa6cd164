/*
 * PlatformLogger is a singleton whose logMessage queues a PlatformLogTask on one background
 * thread, so queued tasks run one at a time in submission order.
 */
package app.platform

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level

object PlatformLogger {
    init {
        object : Level("default", 2629, "app.guru.platform") {}
        AtomicBoolean(false)
    }

    @JvmField
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    @JvmStatic
    fun logMessage(message: String) {
        executor.execute(PlatformLogTask(message))
    }
}
