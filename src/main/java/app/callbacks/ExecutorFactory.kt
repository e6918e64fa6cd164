/*
 * Builds the executor that the platform-data plugin runs blocking lookups on (the advertising id),
 * off the main thread.
 */
package app.callbacks

import java.util.concurrent.Executor
import java.util.concurrent.Executors

class ExecutorFactory : () -> Executor {
    override fun invoke(): Executor = Executors.newSingleThreadExecutor()
}
