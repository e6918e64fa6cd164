/*
 * Reads an Android system property (android.os.SystemProperties, not public API); "" when unset or
 * unreadable.
 */
package util

object SystemProps {
    fun get(key: String): String = runCatching {
        Class.forName("android.os.SystemProperties").getMethod("get", String::class.java)
            .invoke(null, key) as String
    }.getOrDefault("")
}
