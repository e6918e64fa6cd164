/*
 * Event time: the device clock corrected by the server clock offset taken from upload responses.
 */
package util

import android.os.SystemClock
import app.net.ClockOffset

object TimeProvider {
    fun now(): Long =
        if (ClockOffset.offset != 0L) SystemClock.elapsedRealtime() + ClockOffset.offset else System.currentTimeMillis()
}
