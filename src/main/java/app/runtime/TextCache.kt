/*
 * LRU cache that counts entries, since sizeOf gives each entry weight 1; shared holds 32.
 */
package app.runtime

import android.util.LruCache

class TextCache(size: Int) : LruCache<String, Any?>(size) {

	companion object {
		val shared: TextCache = TextCache(size = 32)
	}

	override fun sizeOf(key: String, value: Any?) = 1
}
