/*
 * Answers launch-argument lookups from an Android bundle reached through a DeferredValue, and
 * reads it again on every call. Each getter returns null when there is no bundle or the key is
 * absent, so a missing argument can be told apart from a stored false or zero.
 */
package app.launcharguments

import android.os.BaseBundle
import app.deferred.BundleTarget
import app.deferred.DeferredValue

class BundleArguments(
    val bundleInterface: DeferredValue,
) : ArgumentsService {
    override fun getBool(key: String): Boolean? {
        // Throws ClassCastException if the deferred value is not a BundleTarget. When called
        // through ArgumentsService.setUp, that exception becomes an error reply.
        val bundle2: BaseBundle? = (bundleInterface.value as BundleTarget).bundle
        if (bundle2 != null && bundle2.containsKey(key)) {
            return bundle2.getBoolean(key)
        }
        return null
    }

    override fun getDouble(key: String): Double? {
        val bundle2: BaseBundle? = (bundleInterface.value as BundleTarget).bundle
        if (bundle2 != null && bundle2.containsKey(key)) {
            return bundle2.getDouble(key)
        }

        return null
    }

    override fun getInt(key: String): Long? {
        val bundle2: BaseBundle? = (bundleInterface.value as BundleTarget).bundle
        if (bundle2 != null && bundle2.containsKey(key)) {
            // The stored int is widened to match the Long signature, so 42 becomes 42L.
            return bundle2.getInt(key).toLong()
        }

        return null
    }

    override fun getString(key: String): String? {
        val bundle2: BaseBundle? = (bundleInterface.value as BundleTarget).bundle
        if (bundle2 != null && bundle2.containsKey(key)) {
            return bundle2.getString(key)
        }

        return null
    }
}
