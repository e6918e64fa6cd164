/*
 * Zip helpers for the log archive: entry names are paths relative to the archived folder's parent.
 */
package app.net

import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

object ZipUtils {
    /** The last segment of a path. */
    @JvmStatic
    fun entryName(path: String): String = File(path).name

    /** Adds every file below dir, each named by its path less the first prefixLength characters. */
    @JvmStatic
    fun addDirectory(output: ZipOutputStream, dir: File, prefixLength: Int) {
        dir.listFiles()?.sortedBy { it.name }?.forEach { file ->
            val name = file.absolutePath.substring(prefixLength)
            if (file.isDirectory) {
                output.putNextEntry(ZipEntry("$name/"))
                addDirectory(output, file, prefixLength)
            } else {
                output.putNextEntry(ZipEntry(name))
                file.inputStream().use { it.copyTo(output) }
            }
        }
    }
}
