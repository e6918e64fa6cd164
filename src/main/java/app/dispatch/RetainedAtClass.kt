/*
 * Marker annotation without members, kept in compiled output but hidden from reflection.
 */
package app.dispatch

@Retention(AnnotationRetention.BINARY)
annotation class RetainedAtClass
