/*
 * Maps the collected upload lists to a WorkManager success result whatever they contain, including
 * an empty list.
 */
package guru.core.analytics.impl

import androidx.work.ListenableWorker

import kotlin.jvm.functions.Function1

internal object ListToResultMapper : Function1<List<*>,ListenableWorker.Result> {
    override fun invoke(list: List<*>): ListenableWorker.Result {
        return ListenableWorker.Result.success()
    }
}
