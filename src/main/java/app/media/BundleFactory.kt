/*
 * Combines several unrelated callbacks: a map predicate, a constructor of empty maps, and a
 * creator that rebuilds VastRenderDefaults from a Bundle. The companion adds static helpers for
 * UUIDs and two-entry map writes.
 */
package app.media

import android.os.Bundle
import app.json.internal.ObjectConstructor
import app.util.BundleableLists
import com.google.android.exoplayer2.Bundleable
import com.smaato.sdk.core.dnsbasedresource.ExpirationBasedDnsResourceCache
import com.smaato.sdk.core.util.fi.Predicate
import java.util.UUID

class BundleFactory : Bundleable.Creator<Bundleable>, Predicate<Any?>, ObjectConstructor<Any?> {
    override fun test(map: Any?): Boolean {
        return ExpirationBasedDnsResourceCache.b(map as Map<*, *>)
    }

    override fun construct(): Any? {
        return LinkedHashMap<Any?, Any?>()
    }

    override fun fromBundle(bundle: Bundle): Bundleable {
        // Without the groups list the default VastRenderDefaults is returned; otherwise each
        // stored Bundle becomes a VastRenderGroup, in list order.
        val parcelableArrayList = bundle.getParcelableArrayList<Bundle>(VastRenderDefaults.KEY_GROUPS)
        return if (parcelableArrayList == null) {
            VastRenderDefaults()
        } else {
            VastRenderDefaults(
                *BundleableLists.fromBundleList(
                    VastRenderGroup.CREATOR, parcelableArrayList
                ).toTypedArray()
            )
        }
    }

    companion object {
        @JvmStatic
        fun newUuid(message: String?): String {
            return UUID.randomUUID().toString()
        }

        @JvmStatic
        fun putEntries(
            map: HashMap<String?, Any?>,
            key: String?,
            value: Int?,
            secondValue: Int,
            secondKey: String?
        ) {
            // If both keys are equal, the second value wins.
            map[key] = value
            map[secondKey] = secondValue
        }


    }
}
