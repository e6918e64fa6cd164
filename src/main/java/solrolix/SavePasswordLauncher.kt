/*
 * Starts the save-password UI on the hidden activity from the pending intent in a
 * SavePasswordResult, tagged with requestCode. If the intent sender fails, it reports
 * CREATE_UNKNOWN through the activity instead.
 */
package solrolix

import android.content.IntentSender
import androidx.credentials.playservices.HiddenActivity
import com.google.android.gms.auth.api.identity.SavePasswordResult

class SavePasswordLauncher(private val activity: HiddenActivity, private val requestCode: Int) : (Any?) -> Unit {

    override fun invoke(p0: Any?) {
        val result = p0 as SavePasswordResult
        try {
            // The flag is set before launching and stays set even if the launch throws.
            activity.b = true
            activity.startIntentSenderForResult(
                result.pendingIntent.intentSender,
                requestCode,
                null,
                0,
                0,
                0,
                null
            )
        } catch (e: IntentSender.SendIntentException) {
            // activity.a must be non-null, or the !! throws NullPointerException before the error
            // is reported.
            activity.a(
                activity.a!!,
                "CREATE_UNKNOWN",
                "During save password, found UI intent sender failure: " + e.message
            )
        }
    }
}
