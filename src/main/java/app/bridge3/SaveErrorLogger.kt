/*
 * Error handler for queued preference writes: prints the stack trace and logs it at debug level.
 */
package app.bridge3

import android.util.Log

object SaveErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        error.printStackTrace()
        Log.d("Preference", "====> jdoe saveNewValue error!", error)
    }
}
