/*
 * Base for stores whose PreferenceDelegate properties read the private "guru_analytics"
 * SharedPreferences file, sharing the cache and background scheduler declared here.
 */
package app.bridge3

import android.content.Context
import android.content.SharedPreferences

import io.reactivex.schedulers.Schedulers

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import kotlin.reflect.KClass

abstract class AnalyticsPreferenceStore(val context: Context) {
    companion object {
        val cache = StringCache
        /**
         * Core size 0, maximum 1 and an unbounded queue give at most one worker thread, so queued
         * disk writes run one at a time in submission order; the thread ends after 60 idle
         * seconds.
         */
        val threadPool = ThreadPoolExecutor(0, 1, 60L, TimeUnit.SECONDS, LinkedBlockingQueue())
        val scheduler = Schedulers.from(AnalyticsPreferenceStore.threadPool)

        fun <T> preferenceDelegate(
            appPreferences: AppPreferences,
            clazz: KClass<*>,
            key: String,
            default: () -> T?,
        ): PreferenceDelegate<T?> = PreferenceDelegate(clazz, key, default)
    }

    val preferences: SharedPreferences = context.getSharedPreferences("guru_analytics", Context.MODE_PRIVATE)

}
