/*
 * The banner and interstitial listeners' log, written to the ads plugin's log (AdsLog).
 */
package logging

import ads.log.AdsLog
import android.util.Log

object Logger2 {
    fun debug(tag: String, msg: String) = AdsLog.log(Log.DEBUG, tag, msg)

    fun info(tag: String, msg: String) = AdsLog.log(Log.INFO, tag, msg)

    fun warning(tag: String, msg: String) = AdsLog.log(Log.WARN, tag, msg)
}
