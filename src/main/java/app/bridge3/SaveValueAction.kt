/*
 * Runs on the scheduler thread and persists one delegate's value: non-null values go through the
 * putter matching valueType, while null triggers removal of the key.
 */
package app.bridge3

import android.content.SharedPreferences

import app.bridge3.AnalyticsPreferenceStore.Companion.cache
import app.bridge3.AnalyticsPreferenceStore.Companion.scheduler

import io.reactivex.Single

class SaveValueAction(
    val value: Any?,
    val delegate: PreferenceDelegate<*>,
    val store: AnalyticsPreferenceStore
) : (SharedPreferences) -> Unit {
    override fun invoke(it: SharedPreferences) {
        if (value != null) {
            val editor = it.edit()
            when (delegate.valueType.simpleName) {
                "String" -> editor.putString(delegate.key, value as String)
                "Int" -> editor.putInt(delegate.key, value as Int)
                "Long" -> editor.putLong(delegate.key, value as Long)
                "Float" -> editor.putFloat(delegate.key, value as Float)
                "Boolean" -> editor.putBoolean(delegate.key, value as Boolean)
                else -> throw Error("Not found type!")
            }
            // apply() updates the in-memory preferences at once and writes the file
            // asynchronously, so this task does not wait on disk.
            editor.apply()
        } else {
            // Removal takes a second hop on the same single-thread scheduler, so it runs after
            // tasks already queued; the cache entry is cleared again first.
            cache.remove(delegate.key)
            Single.just(store.preferences)
                .subscribeOn(scheduler)
                .subscribe(RemoveKeyAction(delegate), ErrorLogger)
        }
    }
}
