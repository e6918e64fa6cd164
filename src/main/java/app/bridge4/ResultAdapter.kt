/*
 * Holds a target and a kind number; each interface method casts the target and forwards the call.
 * Only get and onMessage branch on kind; the other methods each serve one callback, such as a
 * consent update failure, a dialog completion, a credential save failure or a time lookup.
 */
package app.bridge4

import android.os.Bundle
import androidx.credentials.playservices.HiddenActivity
import com.applovin.impl.y4_2
import com.facebook.FacebookException
import com.facebook.internal.FacebookDialogFragment
import com.facebook.internal.WebDialog
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import guru.core.analytics.impl.ActiveWorker
import guru.core.consent.gdpr.ConsentManager
import guru.core.consent.gdpr.ConsentRequest
import io.bidmachine.BidMachineFetcher
import io.bidmachine.NetworkAdUnit
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.flutter.plugins.camerax.PigeonApiPreview
import io.flutter.plugins.firebase.analytics.FirebaseAnalyticsHostApi
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.webviewflutter.PigeonApiSslCertificate
import io.flutter.plugins.webviewflutter.PigeonApiWebView

class ResultAdapter(val target: Any?, val kind: Int) : Wd.a_2<Any?>, ConsentInformation.OnConsentInfoUpdateFailureListener, OnFailureListener, Q2.e_2.d_2, Q7.m_2.a_2<Any?>, r.a_2<Any?, Any?>, WebDialog.OnCompleteListener, LazyValue<Any?>, BasicMessageChannel.MessageHandler<Any?> {
    override fun accept(value: Any?) {
        (target as ActiveWorker.SessionActiveLogger).invoke(value)
    }

    override fun apply_2(value: Any?): Any? {
        return com.applovin.impl.sdk.ad.b.v(target as com.applovin.impl.sdk.ad.b, value as y4_2)
    }

    override fun `get`(): Any? {
        // Kind 7 expects a String target and kind 8 a network ad unit; any other kind expects the
        // displays type.
        return when (kind) {
            7 -> BidMachineFetcher.c(target as String)
            8 -> io.bidmachine.ads.networks.gam.h_2.c(target as NetworkAdUnit)
            else -> io.bidmachine.displays.c_2.a_2.b(target as io.bidmachine.displays.c_2.a_2)
        }
    }

    /**
     * Reads the P field through the target's outer reference and passes it to the listener's
     * metadata callback.
     */
    override fun invoke(listener: Any?) {
        (listener as com.google.android.exoplayer2.u_2.c_2).onMediaMetadataChanged((target as com.google.android.exoplayer2.j_2.b).`this$0`.P)
    }

    override fun onComplete(values: Bundle?, error: FacebookException?) {
        val t = target as FacebookDialogFragment
        FacebookDialogFragment.c(t, values, error)
    }

    override fun onConsentInfoUpdateFailure(error: FormError) {
        val t = target as ConsentRequest
        ConsentManager.c(t, error)
    }

    override fun onFailure(e: Exception) {
        val activity = target as HiddenActivity
        // Only an ApiException whose status code is in the shared set counts as interrupted; every
        // other failure, including exceptions of other types, is reported as unknown.
        val errorType = if (e is ApiException && Q1.a_2.a.contains(e.statusCode)) "CREATE_INTERRUPTED" else "CREATE_UNKNOWN"
        val receiver = activity.b
        // The activity's receiver must already be set, since the non-null assertion throws if it
        // is null.
        activity.a(receiver!!, errorType, "During save password, found password failure response from one tap " + e.message)
    }

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        // Kinds 10 to 14 each select one channel handler; any other kind reaches the web view
        // handler.
        if (kind == 11) {
            PigeonApiPreview.Companion.a(target as PigeonApiPreview, message, reply)
        } else if (kind == 13) {
            GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi.h(target as GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi, message, reply)
        } else if (kind == 14) {
            PigeonApiSslCertificate.Companion.c(target as PigeonApiSslCertificate, message, reply)
        } else if (kind == 10) {
            GeneratedCameraXLibrary.ImageAnalysisHostApi.b(target as GeneratedCameraXLibrary.ImageAnalysisHostApi, message, reply)
        } else if (kind == 12) {
            FirebaseAnalyticsHostApi.Companion.e(target as FirebaseAnalyticsHostApi, message, reply)
        } else {
            PigeonApiWebView.Companion.o(target as PigeonApiWebView, message, reply)
        }
    }

    // Converts a time in microseconds to a sample index, clamped to the stream.
    override fun timeUsToTargetTime(timeUs: Long): Long {
        val metadata = target as Q2.v_2
        // Multiplies before dividing so no precision is lost, then clamps to 0 through j minus
        // one: 2,000,000 µs with e of 48000 gives 96000, and if j is 50000 the result is 49999.
        return p2.F_2.j(timeUs * metadata.e / 1000000L, 0L, metadata.j - 1L)
    }
}
