/*
 * Implements CamcorderProvider by passing the camera id and quality straight to Android's
 * CamcorderProfile. It also holds the error encoder that ArgumentsService uses for its replies.
 */
package app.launcharguments

import android.media.CamcorderProfile
import android.util.Log
import app.camera.CamcorderProvider

class CamcorderProfileAdapter : CamcorderProvider {
    companion object {
        /**
         * An ArgumentsException becomes three nulls. Any other throwable becomes its simple class
         * name, its toString text, and a line holding its cause and stack trace.
         */
        fun describeError(err: Throwable): List<Any?> {
            return when (err) {
                is ArgumentsException -> listOf(null, null, null)

                else -> listOf(
                    err.javaClass.simpleName,
                    err.toString(),
                    "Cause: ${err.cause}, Stacktrace: ${Log.getStackTraceString(err)}"
                )
            }
        }
    }

    override fun get(cameraId: Int, quality: Int): CamcorderProfile? {
        return CamcorderProfile.get(cameraId, quality)
    }

    override fun hasProfile(cameraId: Int, quality: Int): Boolean {
        return CamcorderProfile.hasProfile(cameraId, quality)
    }
}
