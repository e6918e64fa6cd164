/*
 * Sends any Throwable to Logger.tree.error with no message arguments; defaultLogger is a shared
 * instance.
 */
package app.runtime

import logging.Logger

class ErrorLogger : Function1<Throwable, Unit> {

	companion object {
		val defaultLogger: ErrorLogger = ErrorLogger()
	}

	override fun invoke(error: Throwable) {
		Logger.tree.error(error, *emptyArray<Any>())
	}
}
