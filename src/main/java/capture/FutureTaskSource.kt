/*
 * Declares asynchronous start and stop operations that each return an AsyncResult with no value.
 */
package capture

import androidx.annotation.RestrictTo
import futures.AsyncResult

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
interface FutureTaskSource {

    fun startAsync(): AsyncResult<Void>

    fun stopAsync(): AsyncResult<Void>
}
