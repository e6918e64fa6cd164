/*
 * Base of AppPrefs: each property is a PreferenceFieldDelegate over the analytics preferences file.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import guru.core.analytics.data.local.PreferenceFieldDelegate
import guru.core.analytics.data.local.PreferenceHolder
import kotlin.reflect.KClass

abstract class PrefsBase(context: Context) : PreferenceHolder(context) {
    val preferences: SharedPreferences? get() = sharedPreferencesDirectly

    fun <T> preference(clazz: KClass<T & Any>, key: String, default: () -> T?) =
        PreferenceFieldDelegate(clazz, key, default)
}
