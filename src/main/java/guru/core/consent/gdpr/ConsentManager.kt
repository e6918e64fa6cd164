/*
 * The consent state of one activity's app for ad code: gathers consent through GdprHelper, says
 * whether ads may be requested, and shows the privacy options form.
 */
package guru.core.consent.gdpr

import android.app.Activity
import com.google.android.ump.ConsentForm
import com.google.android.ump.UserMessagingPlatform

class ConsentManager(activity: Activity) {
    private val consentInformation = UserMessagingPlatform.getConsentInformation(activity)

    /** True once consent is obtained or not required. */
    val canRequestAds: Boolean
        get() = consentInformation.canRequestAds()

    fun gather(request: ConsentRequest) {
        GdprHelper.request(request)
    }

    fun showPrivacyOptionsForm(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, listener)
    }
}
