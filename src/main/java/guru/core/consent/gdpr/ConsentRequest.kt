/*
 * One request for GDPR consent: the activity that shows the consent form, the debug geography and
 * test device ids handed to Google's UMP consent SDK, and who hears the outcome.
 */
package guru.core.consent.gdpr

import android.app.Activity
import com.google.android.ump.FormError

class ConsentRequest private constructor(builder: Builder) {
    val activity: Activity = builder.activity
    val debugGeography: Int? = builder.geography
    val deviceIds: Set<String> = builder.deviceIds
    val listener: ConsentRequestListener? = builder.listener
    val gatheringCompleteListener: OnConsentGatheringCompleteListener? = builder.gatheringCompleteListener

    /** Hears a request made through GdprHelper.request. */
    interface ConsentRequestListener {
        /** The consent status after the request (ConsentInformation.ConsentStatus: 0 to 3). */
        fun onConsentResult(result: Int)

        /** The consent form is about to show. */
        fun onConsentImpression()

        /** The consent information or its form could not be loaded. */
        fun onConsentLoadFailure()
    }

    /** Told once gathering ends, with the error that ended it or null. */
    fun interface OnConsentGatheringCompleteListener {
        fun onConsentGatheringComplete(error: FormError?)
    }

    class Builder(val activity: Activity) {
        internal var geography: Int? = null
        internal val deviceIds = LinkedHashSet<String>()
        internal var listener: ConsentRequestListener? = null
        internal var gatheringCompleteListener: OnConsentGatheringCompleteListener? = null

        fun debugGeography(debugGeography: Int?) = apply { geography = debugGeography }

        fun addDeviceIds(ids: Set<String>) = apply { deviceIds.addAll(ids) }

        fun withListener(listener: ConsentRequestListener) = apply { this.listener = listener }

        fun withConsentGatheringCompleteListener(listener: OnConsentGatheringCompleteListener) =
            apply { gatheringCompleteListener = listener }

        fun build() = ConsentRequest(this)
    }
}
