package app.dispatch3

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

/**
 * Emits [value] and then aborts the flow owned by [owner].
 */
public object FlowUtils {
    public suspend fun <T> FlowCollector<T>.emitAndAbort(value: T, owner: Any) {
        emit(value)
        // Thrown only after emit returns, so value is delivered first; owner identifies which flow
        // stops.
        throw AbortFlowException(owner)
    }
}
