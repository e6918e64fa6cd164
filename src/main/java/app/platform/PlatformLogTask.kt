/*
 * One queued line of PlatformLogger: writes the message to the log when the logger's thread runs it.
 */
package app.platform

import android.util.Log

class PlatformLogTask(val message: String) : Runnable {
    override fun run() {
        Log.d("app.guru.platform", message)
    }
}
