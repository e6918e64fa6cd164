/*
 * Adapts one stored target to many callback interfaces by casting it to the type each method
 * expects. The integer kind matters only in onMessage, where it picks one generated host API.
 * Every other method ignores kind. Constructing this with a target of the wrong type is caught
 * only when the matching method runs, as a ClassCastException.
 */
package app.bridge4

import android.content.Context
import androidx.window.extensions.core.util.function.Predicate
import com.google.android.exoplayer2.Player
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import guru.core.consent.gdpr.ConsentRequest
import guru.core.consent.gdpr.GdprHelper
import io.bidmachine.ads.networks.gam.InternalGAMAd
import io.bidmachine.iab.mraid.MraidAdView
import io.bidmachine.util.Executable
import io.bidmachine.utils.ThrowableRunnable
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.flutter.plugins.camerax.PigeonApiCameraControl
import io.flutter.plugins.camerax.PigeonApiPreview
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore
import io.flutter.plugins.imagepicker.Messages
import io.flutter.plugins.webviewflutter.PigeonApiSslCertificateDName
import io.flutter.plugins.webviewflutter.PigeonApiWebView
import mapping.ActionSource
import playback.CameraSurfaceProvider
import videoinfo.VideoDimensions
import windowrules.PairRule

class TaggedCallback(val target: Any, val kind: Int) :
    ActionSource<Any?, Any?>,
    UserMessagingPlatform.OnConsentFormLoadFailureListener,
    Predicate<Any?>,
    CameraSurfaceProvider.CameraSurfaceListener<Any?>,
    ThrowableRunnable,
    LazyValue<Any?>,
    Executable<Any?>,
    BasicMessageChannel.MessageHandler<Any?>,
    BasicMessageChannel.Reply<Any?>
{
    /**
     * Treats the target as a one-argument function and returns whatever it yields.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(o: Any?): Any? {
        val function = target as (Any?) -> Any?
        return function(o)
    }

    /**
     * Forwards the possibly null form error, together with the consent request held as target.
     */
    override fun onConsentFormLoadFailure(formError: FormError?) {
        GdprHelper.f(target as ConsentRequest, formError)
    }

    /**
     * Requires a Context target; no argument is passed beyond it.
     */
    override fun run() {
        io.bidmachine.x_2.a(target as Context)
    }

    /**
     * Returns the value computed from the stored ad object.
     */
    override fun get(): Any? {
        return InternalGAMAd.c(target as InternalGAMAd)
    }

    /**
     * The argument may be null, but a non-null value must be a String.
     */
    override fun execute(o: Any?) {
        MraidAdView.e_2.b(target as MraidAdView.e_2, o as String?)
    }

    override fun onMessage(o: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        // Kinds 7 to 12 each map to one host API. Every other kind goes to the WebView handler.
        // For example, kind 12 reaches the image picker API, while kind 13 or 6 reaches the
        // WebView handler.
        when (kind) {
            7 -> {
                GeneratedCameraXLibrary.ImageCaptureHostApi.b(
                    target as GeneratedCameraXLibrary.ImageCaptureHostApi,
                    o,
                    reply,
                )
            }
            8 -> PigeonApiCameraControl.Companion.j(target as PigeonApiCameraControl, o, reply)
            9 -> {
                PigeonApiPreview.Companion.b(target as PigeonApiPreview, o, reply)
            }
            10 -> GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi.o(
                target as GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi,
                o,
                reply,
            )
            11 -> {
                GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi.p(
                    target as GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi,
                    o,
                    reply,
                )
            }
            12 -> {
                Messages.ImagePickerApi.b(target as Messages.ImagePickerApi, o, reply)
            }
            else -> {
                PigeonApiWebView.Companion.i(target as PigeonApiWebView, o, reply)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun reply(o: Any?) {
        // The target is passed along as the callback that receives the reply value.
        PigeonApiSslCertificateDName.a(o, target as (Any?) -> Unit)
    }

    /**
     * Here the argument is the listener and the target is the payload: the stored dimensions are
     * reported as a video size change.
     */
    override fun invoke(o: Any?) {
        (o as Player.Listener).onVideoSizeChanged(target as VideoDimensions)
    }

    override fun test(o: Any?): Boolean {
        target as PairRule
        throw NullPointerException()
    }
}
