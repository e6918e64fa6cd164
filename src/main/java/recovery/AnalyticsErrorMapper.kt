/*
 * A failed upload run of AnalyticsWorker: WorkManager retries it (linear backoff).
 */
package recovery

import androidx.work.ListenableWorker
import io.reactivex.functions.Function

class AnalyticsErrorMapper : Function<Throwable, ListenableWorker.Result> {
    override fun apply(error: Throwable): ListenableWorker.Result = ListenableWorker.Result.retry()
}
