/*
 * Launches the PendingIntent for public key creation from the held HiddenActivity under
 * requestCode, and reports a SendIntentException to the activity's a as CREATE_UNKNOWN.
 */
package app.credentials

import android.app.PendingIntent
import android.content.IntentSender
import androidx.credentials.playservices.HiddenActivity
import kotlin.Unit
import kotlin.jvm.functions.Function1

class PublicKeyCreateHandler(val hiddenActivity: HiddenActivity, val requestCode: Int) : Function1<PendingIntent, Unit> {
    override fun invoke(pendingIntent: PendingIntent) {
        val activity = hiddenActivity

        try {
            // c is set before launching, so it stays true even when the launch throws.
            activity.c = true
            // Passes no fill-in intent, flag changes or options; the outcome returns to the
            // activity with requestCode.
            activity.startIntentSenderForResult(pendingIntent.intentSender, requestCode, null, 0, 0, 0, null)
        } catch (e: IntentSender.SendIntentException) {
            // Throws if b is null.
            val resultReceiver = activity.b!!
            activity.a(resultReceiver, "CREATE_UNKNOWN", "During public key credential, found IntentSender failure on public key creation: "+e.message)
        }
    }
}
