/*
 * Turns the Unit emitted by a finished active upload into a WorkManager success result and ignores
 * its input.
 */
package guru.core.analytics.impl

import androidx.work.ListenableWorker

import kotlin.Unit
import kotlin.jvm.functions.Function1

internal object ActiveWorkerResultMapper : Function1<Unit, ListenableWorker.Result> {
    override fun invoke(ignored: Unit): ListenableWorker.Result {
        return ListenableWorker.Result.success()
    }
}
