/*
 * Maps each MarkResult to its payload and drops the rest.
 */
package app.dispatch2

import app.event.mark.MarkResult

object ProjectFieldLambda : (MarkResult) -> Any? {
    override fun invoke(mark: MarkResult): Any? = mark.payload
}
