/*
 * Copies everything written to a reader coroutine's channel into a file opened for reading and
 * writing, then trims the file to the copied length.
 */
package app.file

import io.ktor.utils.io.ReaderScope
import io.ktor.utils.io.jvm.nio.copyTo
import java.io.File
import java.io.RandomAccessFile

public class WriteChannelBlock(
    private val file: File
) {

    public suspend operator fun invoke(scope: ReaderScope) {
        // use closes the file even if the copy throws.
        RandomAccessFile(file, "rw").use { raf ->
            val len = scope.channel.copyTo(
                raf.channel,
                Long.MAX_VALUE
            )

            // Truncation drops older bytes past the new end: a 100-byte file overwritten with 40
            // bytes ends at 40 bytes.
            raf.setLength(len)
        }
    }
}
