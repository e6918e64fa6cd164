/*
 * Caches values under string keys, dropping the least recently used.
 */
package app.bridge3

import android.util.LruCache

class StringCache(maxSize: Int) : LruCache<String, Any>(maxSize) {

    /**
     * Each entry weighs one, so the shared cache holds at most 32 entries.
     */
    override fun sizeOf(key: String, value: Any) = 1

    companion object {
        @JvmField
        val shared = StringCache(32)
    }
}
