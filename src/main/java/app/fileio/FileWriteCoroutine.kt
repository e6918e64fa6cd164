/*
 * Opens the file in read-write mode and passes the writer's channel and the file channel to C_2.a
 * with a Long.MAX_VALUE limit. It then sets the file length to the returned value, cutting off any
 * older bytes past it.
 */
package app.fileio

import io.ktor.utils.io.C_2
import io.ktor.utils.io.S_2
import java.io.File
import java.io.RandomAccessFile

internal suspend fun FileWriteCoroutine(file: File, writer: S_2) {
    RandomAccessFile(file, "rw").use { file ->
        val byteChannel = writer.a
        val channel = file.channel
        val channel2 = channel
        val length = C_2.a(byteChannel, channel2, Long.MAX_VALUE)
        file.setLength(length)
    }
}
