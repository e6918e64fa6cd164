/*
 * Backs a nullable PreferenceHolder property with one SharedPreferences key. Reads check
 * PreferenceHolder.CACHE first, then the preferences directly, and fall back to default(). Writes
 * update CACHE at once and persist later on PreferenceHolder.SCHEDULER, so readers see a new value
 * before it is stored. The field property mirrors the last value read or written.
 */
package guru.core.analytics.data.local

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.util.Log

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class PreferenceFieldDelegate<T>(
  internal val clazz: KClass<T & Any>,
  internal val key: String,
  private val default: () -> T?
) : ReadWriteProperty<PreferenceHolder, T?>, Clearable {

  var field: T? = null

  private fun getValue(preferences: SharedPreferences, property: KProperty<*>): ValueHolder<T> {
    // A missing key yields default() without reading; a present key is read with default() as its
    // fallback.
    val value = if (preferences.contains(key)) {
      getFromPreference(preferences, clazz, default(), key)
    } else {
      default()
    }
    return ValueHolder(value)
  }

  private fun readValue(thisRef: PreferenceHolder, property: KProperty<*>): T? {
    // A cached value is used only if it is an instance of clazz; otherwise the preferences are
    // read. Any exception on either path returns default().
    return try {
      (PreferenceHolder.CACHE[key]?.let { value ->
        @Suppress("UNCHECKED_CAST")
        if (clazz.isInstance(value)) value as T else null
      } ?: getValue(thisRef.sharedPreferencesDirectly, property).value)
    } catch (do_nothing: Throwable) {
      default()
    }
  }

  @SuppressLint("ApplySharedPref")
  private fun saveNewValue(thisRef: PreferenceHolder, property: KProperty<*>, value: T?) {
    if (null != value) {
      PreferenceHolder.CACHE[key] = value
    } else {
      PreferenceHolder.CACHE.remove(key)
    }
    thisRef.sharedPreferences
        .observeOn(PreferenceHolder.SCHEDULER)
        .subscribe({ preferences ->
          if (null == value) {
            // A null value removes the key here on the scheduler thread, in order with later
            // writes; the cache entry was dropped above, and a later set's value stays.
            preferences.edit().remove(key).commit()
          } else {
            val edit = preferences.edit()
            putValue(edit, clazz, value, key)
            // 注意 提交不能失败 否则会导致缓存中的数据和本地数据不一致
            edit.apply()
          }
        }) {
          it.printStackTrace()
          Log.d("Preference", "====> jdoe saveNewValue error!", it)
        }
  }

  override fun clear(thisRef: PreferenceHolder, property: KProperty<*>) {
    setValue(thisRef, property, null)
  }

  override fun clearCache() {
    // Resets only the mirrored field; the shared CACHE and the stored value stay as they are.
    field = null
  }

  override fun getValue(thisRef: PreferenceHolder, property: KProperty<*>): T? {
    return readValue(thisRef, property).also { field = it }
  }

  override fun setValue(thisRef: PreferenceHolder, property: KProperty<*>, value: T?) {
    field = value
    saveNewValue(thisRef, property, value)
  }

  inner class ValueHolder<T>(val value: T?)
}
