/*
 * Launches a PendingIntent's sender from the held HiddenActivity under requestCode, and reports a
 * SendIntentException to the activity's a as GET_UNKNOWN.
 */
package app.credentials

import android.app.PendingIntent
import android.content.IntentSender
import androidx.credentials.playservices.HiddenActivity
import kotlin.Unit
import kotlin.jvm.functions.Function1

class PendingIntentGetHandler(val hiddenActivity: HiddenActivity, val requestCode: Int) : Function1<PendingIntent, Unit> {
    override fun invoke(pendingIntent: PendingIntent) {
        val activity = hiddenActivity

        try {
            // c is set before launching, so it stays true even when the launch throws.
            activity.c = true
            // Passes no fill-in intent, no flag changes and no options; the outcome returns to the
            // activity with requestCode.
            activity.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, null, 0, 0, 0, null)
        } catch (e: IntentSender.SendIntentException) {
            // Throws if b is null.
            val resultReceiver = activity.b!!
            activity.a(resultReceiver, "GET_UNKNOWN", "During get sign-in intent, one tap ui intent sender failure: "+e.message)
        }
    }
}
