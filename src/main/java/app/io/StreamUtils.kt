/*
 * Closes a stream quietly (null allowed).
 */
package app.io

import java.io.Closeable

object StreamUtils {
    @JvmStatic
    fun close(stream: Closeable?) {
        try {
            stream?.close()
        } catch (ignored: Exception) {
        }
    }
}
