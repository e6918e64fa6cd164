/*
 * Delegates one typed preference key. Reads try the shared cache, then SharedPreferences, and fall
 * back to default() on any error; writes update the cache at once and queue the disk write as a
 * SaveValueAction on the single-thread scheduler.
 */
package app.bridge3

import android.content.SharedPreferences

import app.bridge3.AnalyticsPreferenceStore.Companion.cache
import app.bridge3.AnalyticsPreferenceStore.Companion.scheduler

import io.reactivex.Single

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class PreferenceDelegate<T>(val valueType: KClass<*>, val key: String, val default: () -> T?) : ReadWriteProperty<AnalyticsPreferenceStore, T?> {

    var cachedValue: T? = null

    override operator fun getValue(thisRef: AnalyticsPreferenceStore, property: KProperty<*>): T? {
        val cached = cache[key]
        return try {
            // A cache hit counts only if it is an instance of valueType; a missing or wrongly
            // typed entry falls through to disk, and that result is not put back into the shared
            // cache. E.g. an Int key stored as 5 with an empty cache reads 5 through
            // readPreference.
            val value = (if (valueType.isInstance(cached)) {
                cached
            } else {
                readPreference(thisRef.preferences).value
            }) as T?
            cachedValue = value
            value
        } catch (e: Throwable) {
            default().also {
                cachedValue = it
            }
        }
    }

    override operator fun setValue(thisRef: AnalyticsPreferenceStore, property: KProperty<*>, value: T?) {
        cachedValue = value
        // Updating the cache before scheduling lets the next read see the new value while the
        // write is still queued; null clears the entry instead.
        if (value != null) {
            cache[key] = value
        } else {
            cache.remove(key)
        }
        Single.just(thisRef.preferences)
            .subscribeOn(scheduler)
            .subscribe(SaveValueAction(value, this, thisRef), SaveErrorLogger)
    }

    fun readPreference(preferences: SharedPreferences): ValueHolder {
        // A missing key returns default() as is, possibly null; for a present key, default() or a
        // sentinel ("", -1, -1L, -1f, false) is only the getter's fallback.
        val result = if (preferences.contains(key)) {
            val defaultValue = default()
            when (valueType.simpleName) {
                "String" -> preferences.getString(key, (defaultValue ?: "") as String)
                "Int" -> preferences.getInt(key, (defaultValue ?: -1) as Int)
                "Long" -> preferences.getLong(key, (defaultValue ?: -1L) as Long)
                "Float" -> preferences.getFloat(key, (defaultValue ?: -1f) as Float)
                "Boolean" -> preferences.getBoolean(key, (defaultValue ?: false) as Boolean)
                else -> throw Error("Not found type!")
            }
        } else {
            default()
        }
        return ValueHolder(result as T?)
    }

    inner class ValueHolder(val value: T?)

}
