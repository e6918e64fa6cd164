/*
 * The one Gson of the analytics SDK (events, payloads, audit snapshots).
 */
package util

import com.google.gson.Gson

object JsonProvider {
    private val gson = Gson()

    fun gson(): Gson = gson
    fun getGson(): Gson = gson
}
