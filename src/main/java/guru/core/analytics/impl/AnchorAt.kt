/*
 * Records named moments on the monotonic elapsed-realtime clock and measures the gaps between
 * them, or from one of them to now.
 */
package guru.core.analytics.impl

import android.os.SystemClock

internal data object AnchorAt {
    const val SDK_INIT = "SDK_INIT"
    const val SDK_INIT_COMPLETED = "SDK_INIT_COMPLETED"
    const val SESSION_START = "SESSION_START"

    private const val PREDICTED_LAUNCHED = "PREDICTED_LAUNCHED"

    // The launch is assumed to have happened two seconds before this object is initialized
    private val anchorAtMap = mutableMapOf<String, Long>(
        PREDICTED_LAUNCHED to SystemClock.elapsedRealtime() - 2000
    )

    fun diffAt(begin: String, end: String): Long {
        val current = SystemClock.elapsedRealtime()
        // A missing anchor counts as now. If begin is unrecorded at 5000 ms and end was recorded
        // at 3000, the result is -2000.
        return (anchorAtMap[end] ?: current) - (anchorAtMap[begin] ?: current)
    }

    fun recordAt(name: String) {
        anchorAtMap[name] = SystemClock.elapsedRealtime()
    }

    fun elapsedAt(name: String): Long {
        return SystemClock.elapsedRealtime().let { current ->
            current - (anchorAtMap[name] ?: current)
        }
    }
}
