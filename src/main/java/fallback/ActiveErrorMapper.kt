/*
 * A failed session_active upload from ActiveWorker: WorkManager retries it (linear backoff).
 */
package fallback

import androidx.work.ListenableWorker
import io.reactivex.functions.Function

class ActiveErrorMapper : Function<Throwable, ListenableWorker.Result> {
    override fun apply(error: Throwable): ListenableWorker.Result = ListenableWorker.Result.retry()
}
