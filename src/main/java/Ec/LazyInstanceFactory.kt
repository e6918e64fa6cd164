/*
 * Builds the object chosen by its id when invoked, for use inside a lazy initializer, as
 * GsonHolder does with id 0.
 */
package Ec

import com.google.gson.GsonBuilder

// The id selects which instance is built when the lazy value is first requested
class LazyInstanceFactory(private val id: Int) : Function0<Any> {
    /**
     * Builds a new object on every call; any caching is left to the caller.
     */
    override fun invoke(): Any {
        return when (id) {
            // Date fields serialize as the fixed pattern, with milliseconds and a literal Z, and
            // parsing expects that same text.
            0 -> GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").create()
            1 -> {
                // Throws UninitializedPropertyAccessException when either value is null, instead
                // of passing null on to k_2.
                val httpClient = com.moloco.sdk.acm.http.b.a
                    ?: throw UninitializedPropertyAccessException("lateinit property httpClient has not been initialized")
                val apiUrl = com.moloco.sdk.acm.http.b.b
                    ?: throw UninitializedPropertyAccessException("lateinit property apiUrl has not been initialized")
                com.moloco.sdk.acm.http.k_2(httpClient, apiUrl)
            }
            else -> Unit
        }
    }
}
