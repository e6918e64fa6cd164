/*
 * A throwable that describeError encodes as three nulls instead of details.
 */
package app.launcharguments

class ArgumentsException : Throwable()
