/*
 * Logs any throwable it receives as an error under the FgHelper tag.
 */
package app.bridge4

import app.logging.Logger

object ErrorLogAction : (Throwable) -> Unit {
    public override fun invoke(error: Throwable) {
        Logger.tag("FgHelper").error(error)
    }
}
