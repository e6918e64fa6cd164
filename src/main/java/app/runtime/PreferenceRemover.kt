/*
 * Deletes the delegate's key from the given preferences, using commit so the removal is written
 * synchronously.
 */
package app.runtime

import android.content.SharedPreferences

class PreferenceRemover(
	val delegate: PreferenceDelegate<Any>,
) : Function1<SharedPreferences, Unit> {

	override fun invoke(preferences: SharedPreferences) {
		preferences.edit().remove(delegate.key).commit()
	}
}
