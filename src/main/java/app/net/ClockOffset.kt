/*
 * Server wall-clock time minus elapsedRealtime, as ServerTimeInterceptor measured it; 0 until a
 * response with a Date header arrived.
 */
package app.net

object ClockOffset {
    @Volatile
    var offset = 0L
}
