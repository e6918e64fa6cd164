/*
 * Launches the pending intent inside a SavePasswordResult from the held HiddenActivity under
 * requestCode, and reports a SendIntentException to the activity's a as CREATE_UNKNOWN.
 */
package app.credentials

import android.content.IntentSender
import androidx.credentials.playservices.HiddenActivity
import com.google.android.gms.auth.api.identity.SavePasswordResult
import kotlin.Unit
import kotlin.jvm.functions.Function1

class SavePasswordHandler(val hiddenActivity: HiddenActivity, val requestCode: Int) : Function1<SavePasswordResult, Unit> {
    override fun invoke(result: SavePasswordResult) {
        val activity = hiddenActivity

        try {
            // c is set before launching, so it stays true even when the launch throws.
            activity.c = true
            // Passes no fill-in intent, flag changes or options; the outcome returns to the
            // activity with requestCode.
            activity.startIntentSenderForResult(result.getPendingIntent().getIntentSender(), requestCode, null, 0, 0, 0, null)
        } catch (e: IntentSender.SendIntentException) {
            // Throws if b is null.
            val resultReceiver = activity.b!!
            activity.a(resultReceiver, "CREATE_UNKNOWN", "During save password, found UI intent sender failure: "+e.message)
        }
    }
}
