/*
 * Launches the pending intent carried by a BeginSignInResult from the held HiddenActivity under
 * requestCode, and reports a SendIntentException to the activity's a with the GET_UNKNOWN type.
 */
package app.credentials

import android.content.IntentSender
import androidx.credentials.playservices.HiddenActivity
import com.google.android.gms.auth.api.identity.BeginSignInResult
import kotlin.Unit
import kotlin.jvm.functions.Function1

class BeginSignInHandler(val hiddenActivity: HiddenActivity, val requestCode: Int) : Function1<BeginSignInResult, Unit> {
    override fun invoke(result: BeginSignInResult) {
        val activity = hiddenActivity

        try {
            // c is set before the launch, so it is already true even when the launch throws.
            activity.c = true
            activity.startIntentSenderForResult(result.pendingIntent.intentSender, requestCode, null, 0, 0, 0, null)
        } catch (e: IntentSender.SendIntentException) {
            // The !! throws if b is null when the failure is reported.
            val resultReceiver = activity.b!!
            activity.a(resultReceiver, "GET_UNKNOWN", "During begin sign in, one tap ui intent sender failure: " + e.message)
        }
    }
}
