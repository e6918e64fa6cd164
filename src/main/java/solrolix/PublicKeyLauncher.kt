/*
 * Launches the public key credential creation pending intent on the hidden activity with
 * requestCode, and reports CREATE_UNKNOWN if the intent sender fails.
 */
package solrolix

import android.app.PendingIntent
import android.content.IntentSender
import androidx.credentials.playservices.HiddenActivity

class PublicKeyLauncher(private val activity: HiddenActivity, private val requestCode: Int) : (Any?) -> Unit {

    override fun invoke(p0: Any?) {
        p0 as PendingIntent

        try {
            activity.b = true
            activity.startIntentSenderForResult(p0.intentSender, requestCode, null, 0, 0, 0, null)
        } catch (e: IntentSender.SendIntentException) {
            // activity.a must be non-null here, or the !! throws NullPointerException.
            activity.a(activity.a!!, "CREATE_UNKNOWN", "During public key credential, found IntentSender failure on public key creation: " + e.message)
        }
    }
}
