/*
 * Defines a keyed disk cache whose entries are opened for writing through an Editor or read back
 * as snapshots exposing separate metadata and data paths. The Builder is the way to get a
 * RealDiskCache: it sizes the cache as a fraction of the total capacity of the filesystem holding
 * the directory, then clamps that size to a fixed range.
 */
package app.cache

import concurrency.DispatcherProvider
import android.os.StatFs
import storage.StoragePath
import storage.FileStore
import storage.SystemFileStore
import scheduling.TaskDispatcher
import java.io.Closeable
import java.io.IOException

interface DiskCache {
    fun getFileSystem(): FileStore

    @Throws(IOException::class)
    fun edit(key: String): RealDiskCache.Editor?

    @Throws(IOException::class)
    fun get(key: String): RealDiskCache.RealSnapshot?

    interface Snapshot : Closeable {
        fun getMetadata(): StoragePath
        fun getData(): StoragePath

        @Throws(IOException::class)
        fun openEditor(): RealDiskCache.Editor?
    }

    class Builder {
        /**
         * Only the directory is settable, and it must be assigned before build, which otherwise
         * throws IllegalStateException.
         */
        var directory: StoragePath? = null
        val fileSystem: SystemFileStore = FileStore.DEFAULT
        val maxSizeFraction: Double = 0.02
        val minSize: Long = 10485760
        val maxSize: Long = 250L * 1024 * 1024
        val dispatcher: TaskDispatcher = DispatcherProvider.io

        fun build(): RealDiskCache {
            val dir = directory ?: throw IllegalStateException("directory == null")
            val size = if (maxSizeFraction > 0) {
                try {
                    val stats = StatFs(dir.toFile().absolutePath)
                    // blockCount times blockSize is the filesystem's total capacity, so 0.02 of
                    // 100 GB is 2 GB, which is then clamped down to maxSize of 250 MiB.
                    val calculatedSize = (maxSizeFraction * stats.blockCountLong * stats.blockSizeLong).toLong()
                    calculatedSize.coerceIn(minSize, maxSize)
                } catch (_: Exception) {
                    minSize
                }
            } else {
                0L
            }

            return RealDiskCache(
                maxSize = size,
                dispatcher = dispatcher,
                fileSystem = fileSystem,
                directory = dir
            )
        }
    }
}
