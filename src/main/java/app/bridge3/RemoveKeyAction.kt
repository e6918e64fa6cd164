/*
 * Removes the delegate's key with a blocking commit(); SaveValueAction runs it on the background
 * scheduler.
 */
package app.bridge3

import android.content.SharedPreferences

class RemoveKeyAction(
    val delegate: PreferenceDelegate<*>
) : (SharedPreferences) -> Unit  {
    override fun invoke(it: SharedPreferences) {
        it.edit().remove(delegate.key).commit()
    }
}
