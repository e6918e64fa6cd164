package app.imagecompress

import android.util.Log
import app.imagecompress.config.ImageCompressConfig

/** Logger for image compression operations; logs only when logging is enabled. */
object ImageCompressLogger {
    fun log(message: String?) {
        if (ImageCompressConfig.showLog) {
            // A null message is logged as the text "null", not skipped.
            Log.i("flutter_image_compress", message ?: "null")
        }
    }
}
