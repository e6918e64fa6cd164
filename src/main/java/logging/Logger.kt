/*
 * The rewarded and MREC listeners' log, written to the ads plugin's log (AdsLog).
 */
package logging

import ads.log.AdsLog
import android.util.Log

object Logger {
    fun d(tag: String, msg: String) = AdsLog.log(Log.DEBUG, tag, msg)

    fun i(tag: String, msg: String) = AdsLog.log(Log.INFO, tag, msg)

    fun e(tag: String, msg: String) = AdsLog.log(Log.ERROR, tag, msg)
}
