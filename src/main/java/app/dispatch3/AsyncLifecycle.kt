package app.dispatch3

import androidx.annotation.RestrictTo

/** Component whose start and stop complete asynchronously. */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
interface AsyncLifecycle {
    /** Starts the component. */
    fun start(): app.pending.PendingFuture<Void>

    /** Stops the component. */
    fun stop(): app.pending.PendingFuture<Void>
}
