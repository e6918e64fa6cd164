/*
 * Wraps one target so it can act as a success listener, ValueSetter, Executable, lazy value,
 * listener-set event or message handler, each override casting target to the type it requires.
 * apply and onMessage branch on kind; the rest always make one fixed call. onSuccess is the
 * get-sign-in counterpart of MultiplexListener.onSuccess and hands the PendingIntent to a
 * PendingIntentGetHandler instead.
 */
package app.credentials

import android.app.PendingIntent
import androidx.credentials.playservices.HiddenActivity
import com.applovin.impl.u2_2
import com.applovin.impl.y4_2
import com.explorestack.protobuf.adcom.Context
import com.google.android.gms.tasks.OnSuccessListener
import functional.ValueSetter
import io.bidmachine.Executable
import io.bidmachine.internal.utils.visibility.VisibilityTrackerImpl
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.exoplayer.E_2
import io.bidmachine.media3.exoplayer.W_2
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.flutter.plugins.camerax.PigeonApiSystemServicesManager
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore
import io.flutter.plugins.sharedpreferences.Messages
import io.flutter.plugins.webviewflutter.PigeonApiWebSettings

// Combined receiver listener — dispatches by [kind].
public class ValueDispatcher(
    val target: Any?,
    val kind: Int
) : OnSuccessListener<Any?>, ValueSetter, Executable<Any?>,
    LazyValue<Any?>, ListenerSet.Event<Any?>, BasicMessageChannel.MessageHandler<Any?> {

    override fun apply(event: Any?): Any? {
        // kind 1 sends the y4_2 event to C with target as a sdk.ad.b; any other kind, such as 0 or
        // 2, uses u2_2.y, and the chosen helper's result is returned.
        when (kind) {
            1 -> return com.applovin.impl.sdk.ad.b.C(
                target as com.applovin.impl.sdk.ad.b,
                event as y4_2
            )
            else -> return u2_2.y(
                target as u2_2,
                event as y4_2
            )
        }
    }

    override fun onSuccess(response: Any?) {
        val d = HiddenActivity.d
        // Casts throw unless target is a PendingIntentGetHandler and the response a PendingIntent.
        val onResult = target as PendingIntentGetHandler
        onResult.invoke(response as PendingIntent)
    }

    override fun onMessage(
        message: Any?, reply: BasicMessageChannel.Reply<Any?>
    ) {
        // kinds 6 through 9 go to four dedicated helpers; anything else, for example 5, reaches
        // PigeonApiWebSettings.Companion.d.
        when (kind) {
            6 -> GeneratedCameraXLibrary.QualitySelectorHostApi.a(
                target as GeneratedCameraXLibrary.QualitySelectorHostApi,
                message,
                reply
            )
            7 -> PigeonApiSystemServicesManager.Companion.c(
                target as PigeonApiSystemServicesManager, message, reply
            )
            8 -> GeneratedAndroidFirebaseCore.FirebaseAppHostApi.a(
                target as GeneratedAndroidFirebaseCore.FirebaseAppHostApi, message, reply
            )
            9 -> Messages.SharedPreferencesApi.a(
                target as Messages.SharedPreferencesApi, message, reply
            )
            else -> PigeonApiWebSettings.Companion.d(
                target as PigeonApiWebSettings, message, reply
            )
        }
    }

    /**
     * The event must be a String; it is written with setUa on the builder.
     */
    override fun execute(event: Any?) {
        (target as Context.Device.Builder).setUa(event as String)
    }

    override fun invoke(l: Any?) {
        E_2.s(target as W_2, l as Player.Listener)
    }

    /**
     * Ignores kind; target must be a String or the cast throws.
     */
    override fun get(): Any? =
        VisibilityTrackerImpl.j(target as String)
}
