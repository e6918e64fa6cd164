/*
 * Starts the one-tap begin sign-in UI on the hidden activity from the pending intent in a
 * BeginSignInResult, tagged with requestCode. If the intent sender fails, it reports GET_UNKNOWN
 * through the activity instead.
 */
package solrolix

import android.content.IntentSender
import androidx.credentials.playservices.HiddenActivity
import com.google.android.gms.auth.api.identity.BeginSignInResult

class BeginSignInLauncher(
    private val activity: HiddenActivity,
    private val requestCode: Int,
) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        val result = p0 as BeginSignInResult

        try {
            // The flag is set before launching and is not reset if the launch throws.
            activity.b = true
            // Zero flags and null fill-in intent and options send the pending intent exactly as it
            // was created.
            activity.startIntentSenderForResult(
                result.pendingIntent.intentSender,
                requestCode,
                null,
                0,
                0,
                0,
                null,
            )
        } catch (e: IntentSender.SendIntentException) {
            activity.a(
                activity.a!!,
                "GET_UNKNOWN",
                "During begin sign in, one tap ui intent sender failure: " + e.message,
            )
        }
    }
}
