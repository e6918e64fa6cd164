/*
 * Gathers GDPR consent through Google's UMP consent SDK: updates the consent information with the
 * request's debug settings, shows the consent form when consent is required, and tells the
 * request's listeners the consent status that results.
 */
package guru.core.consent.gdpr

import android.app.Activity
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/**
 * Runs one consent round per request. The request's debug settings go into the parameters of an
 * asynchronous consent info update. On success, the form is loaded and shown only when the status
 * is REQUIRED; any update or form-load error ends the round. Every path ends in complete or
 * loadFailed. Each tells the status listener first and the gathering listener second, so both hear
 * one outcome per round.
 */
object GdprHelper {

    fun request(request: ConsentRequest) {
        val activity = request.activity
        val debugSettings = ConsentDebugSettings.Builder(activity)
        // A null geography leaves the SDK's default in place; each id is added as a hashed test
        // device id.
        request.debugGeography?.let { debugSettings.setDebugGeography(it) }
        request.deviceIds.forEach { debugSettings.addTestDeviceHashedId(it) }
        val parameters = ConsentRequestParameters.Builder()
            .setConsentDebugSettings(debugSettings.build())
            .build()
        val information = UserMessagingPlatform.getConsentInformation(activity)
        // Returns at once; the outcome arrives only through these two callbacks.
        information.requestConsentInfoUpdate(
            activity,
            parameters,
            { showFormIfRequired(request, information) },
            { error -> loadFailed(request, error) },
        )
    }

    /** Forgets the consent of this install; the next request asks again. */
    fun reset(activity: Activity) {
        UserMessagingPlatform.getConsentInformation(activity).reset()
    }

    private fun showFormIfRequired(request: ConsentRequest, information: ConsentInformation) {
        // Any other status, such as obtained or not required, completes with no form and a null
        // error.
        if (information.consentStatus != ConsentInformation.ConsentStatus.REQUIRED) {
            complete(request, information, null)
            return
        }
        UserMessagingPlatform.loadConsentForm(
            request.activity,
            { form ->
                request.listener?.onConsentImpression()
                // The impression fires before show; the dismissal error, null on a normal close,
                // goes to complete, which re-reads the status the form left.
                form.show(request.activity) { error -> complete(request, information, error) }
            },
            { error -> loadFailed(request, error) },
        )
    }

    private fun complete(request: ConsentRequest, information: ConsentInformation, error: FormError?) {
        request.listener?.onConsentResult(information.consentStatus)
        request.gatheringCompleteListener?.onConsentGatheringComplete(error)
    }

    private fun loadFailed(request: ConsentRequest, error: FormError) {
        request.listener?.onConsentLoadFailure()
        request.gatheringCompleteListener?.onConsentGatheringComplete(error)
    }
}
