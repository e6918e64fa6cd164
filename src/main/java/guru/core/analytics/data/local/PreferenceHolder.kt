/*
 * Base of the classes whose properties are kept in the analytics preferences file through
 * PreferenceFieldDelegate: one value cache shared by all of them, and one thread for the writes.
 */
package guru.core.analytics.data.local

import android.content.Context
import android.content.SharedPreferences
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

abstract class PreferenceHolder(context: Context) {
    companion object {
        val CACHE = ConcurrentHashMap<String, Any>()
        val SCHEDULER: Scheduler = Schedulers.from(Executors.newSingleThreadExecutor())
    }

    val sharedPreferencesDirectly: SharedPreferences =
        context.getSharedPreferences("guru_analytics", Context.MODE_PRIVATE)

    val sharedPreferences: Single<SharedPreferences>
        get() = Single.just(sharedPreferencesDirectly)
}

interface Clearable {
    fun clear(thisRef: PreferenceHolder, property: KProperty<*>)
    fun clearCache()
}

/**
 * Reads key as clazz, with default for a missing key; a value stored under another type throws
 * ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
fun <T> getFromPreference(preferences: SharedPreferences, clazz: KClass<*>, default: T?, key: String): T? =
    when (clazz) {
        String::class -> preferences.getString(key, default as String?)
        Int::class -> preferences.getInt(key, (default ?: 0) as Int)
        Long::class -> preferences.getLong(key, (default ?: 0L) as Long)
        Float::class -> preferences.getFloat(key, (default ?: 0f) as Float)
        Boolean::class -> preferences.getBoolean(key, (default ?: false) as Boolean)
        else -> throw IllegalArgumentException("unsupported preference type $clazz")
    } as T?

fun putValue(editor: SharedPreferences.Editor, clazz: KClass<*>, value: Any, key: String) {
    when (clazz) {
        String::class -> editor.putString(key, value as String)
        Int::class -> editor.putInt(key, value as Int)
        Long::class -> editor.putLong(key, value as Long)
        Float::class -> editor.putFloat(key, value as Float)
        Boolean::class -> editor.putBoolean(key, value as Boolean)
        else -> throw IllegalArgumentException("unsupported preference type $clazz")
    }
}
