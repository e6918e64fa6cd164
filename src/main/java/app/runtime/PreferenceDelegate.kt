/*
 * Backs a PreferenceStore property with SharedPreferences. Reads check PreferenceStore.cache
 * first, then fall back to the stored value or the default. Writes update the cache before handing
 * persistence to a single subscribed on PreferenceStore.scheduler, so getValue can return a new
 * value from the cache without reading preferences.
 */
package app.runtime

import android.content.SharedPreferences

import delegates.ReadWriteDelegate
import observers.CallbackObserver
import singles.JustSingle
import singles.SubscribeOnSingle
import validation.NullChecks

import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class PreferenceDelegate<T : Any>(
	val clazz: KClass<T>,
	val key: String,
	val default: () -> T,
) : ReadWriteDelegate<PreferenceStore, T?> {

	var cachedValue: T? = null

	inner class PreferenceValue<T>(val value: Any?)

	fun readPreference(
		preferences: SharedPreferences,
	): PreferenceValue<T> {

		val value: Any? = when {
			// The stored value is read only when the key exists; otherwise default() is returned
			// without touching preferences. The getter is chosen by clazz.simpleName, and any type
			// other than String, Int, Long, Float or Boolean throws Error.
			preferences.contains(key) -> {
				val defValue = default()
				when (clazz.simpleName) {
					"String" ->
						preferences.getString(key, (defValue ?: "") as String) as Any
					"Int" ->
						preferences.getInt(key, (defValue ?: -1) as Int)
					"Long" ->
						preferences.getLong(key, (defValue ?: -1L) as Long)
					"Float" ->
						preferences.getFloat(key, (defValue ?: -1.0) as Float)
					"Boolean" ->
						preferences.getBoolean(key, (defValue ?: false) as Boolean)
					else -> throw Error("Not found type!")
				}
			}
			else -> default()
		}
		return PreferenceValue(value)
	}

	@Suppress("UNCHECKED_CAST")
	override operator fun getValue(thisRef: PreferenceStore, property: KProperty<*>): T? {
		val cached = PreferenceStore.cache[key]
		// runCatching also catches the Error for unsupported types and a null preferences, so both
		// yield default(). For example, an Int cached under key for an Int delegate is returned as
		// is, without reading preferences.
		return runCatching {
			if (clazz.isInstance(cached)) {
				cached as T
			} else {
				readPreference(preferences = thisRef.preferences!!)
					.value as T?
			}
		}
			.getOrElse { default() }
			.also {
				cachedValue = it
			}
	}

	@Suppress("UNCHECKED_CAST")
	override operator fun setValue(thisRef: PreferenceStore, property: KProperty<*>, value: T?) {
		cachedValue = value

		when {
			value != null -> PreferenceStore.cache[key] = value
			else -> PreferenceStore.cache.remove(key)
		}

		// Writes on the preference scheduler; failures go to the save error logger.
		val preferences = thisRef.preferences
		NullChecks.requireNonNull(preferences, "item is null")
		val just = JustSingle(preferences)
		val scheduler = PreferenceStore.scheduler
		NullChecks.requireNonNull(scheduler, "scheduler is null")
		val single = SubscribeOnSingle(just, scheduler)
		single.subscribe(
			CallbackObserver(
				ForwardingListener(PreferenceWriter(value, this as PreferenceDelegate<Any>, thisRef), 0),
				CallbackForwarder(SaveErrorLogger.defaultLogger, 0),
			)
		)
	}
}
