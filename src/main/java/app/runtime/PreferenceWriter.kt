package app.runtime

import android.content.SharedPreferences

import observers.CallbackObserver
import singles.JustSingle
import validation.NullChecks

class PreferenceWriter(
	val value: Any?,
	val delegate: PreferenceDelegate<Any>,
	val owner: PreferenceStore,
) : Function1<SharedPreferences, Unit> {

	override fun invoke(preferences: SharedPreferences) {
		// Non-null values are written with apply, which returns before the disk write completes.
		// Types match readPreference, and any other type throws Error.
		when (value) {
			null -> {
				// Removes the stored key before returning, keeping order with later writes; the
				// cache entry was already dropped by the set, and a later set's value stays.
				val ownerPreferences = owner.preferences
				NullChecks.requireNonNull(ownerPreferences, "item is null")
				val just = JustSingle(ownerPreferences)
				just.subscribe(
					CallbackObserver(
						ValueForwarder(PreferenceRemover(delegate), 0),
						EventForwarder(ErrorLogger.defaultLogger, 0),
					)
				)
			}
			else -> preferences.edit()
				.also { editor ->
					when (delegate.clazz.simpleName) {
						"String" ->
							editor.putString(delegate.key, value as String)
						"Int" ->
							editor.putInt(delegate.key, value as Int)
						"Long" ->
							editor.putLong(delegate.key, value as Long)
						"Float" ->
							editor.putFloat(delegate.key, value as Float)
						"Boolean" ->
							editor.putBoolean(delegate.key, value as Boolean)
						else ->
							throw Error("Not found type!")
					}
				}
				.apply()
		}
	}
}
