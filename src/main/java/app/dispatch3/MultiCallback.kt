/*
 * MultiCallback implements several unrelated listener interfaces in one object, and each callback
 * casts the stored target to the type that callback needs before forwarding to a static helper or
 * member. Only onMessage reads kind to choose among Flutter host API handlers. Every other
 * callback ignores kind and assumes the target fits that callback. A target that does not match
 * the callback being invoked fails with ClassCastException at the cast. Nothing is stored beyond
 * target and kind, so calls can come in any order.
 */
package app.dispatch3

import androidx.credentials.playservices.HiddenActivity
import app.async.ImageReaderProxy
import app.credentials.NetworkError
import app.dispatch.Log2
import app.functions.Mapper
import app.runnables.ResultSink
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.ump.ConsentForm
import com.google.android.ump.UserMessagingPlatform
import guru.core.analytics.impl.AnalyticsWorker
import guru.core.consent.gdpr.ConsentRequest
import guru.core.consent.gdpr.GdprHelper
import io.bidmachine.ads.networks.gam.InternalGAMAd
import io.bidmachine.iab.mraid.MraidAdView
import io.bidmachine.util.Executable
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.flutter.plugins.camerax.PigeonApiCameraControl
import io.flutter.plugins.camerax.PigeonApiPreview
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore
import io.flutter.plugins.webviewflutter.PigeonApiSslCertificate
import io.flutter.plugins.webviewflutter.PigeonApiWebView
import java.util.Objects

// One callback object serving many listener types; `kind` picks the message handler.
class MultiCallback(val target: Any?,
                    val kind: Int) : ImageReaderProxy.OnImageAvailableListener,
    Mapper<Any, Any>,
    OnFailureListener,
    UserMessagingPlatform.OnConsentFormLoadSuccessListener,
    LazyValue<Any?>,
    Executable<Any?>,
    BasicMessageChannel.MessageHandler<Any?> {

    /**
     * The Flutter reply object is passed through untouched, so the chosen handler is the one that
     * answers the channel.
     */
    override fun onMessage(
        message: Any?,
        reply: BasicMessageChannel.Reply<Any?>
    ) {
        // Kinds 7 through 12 each select a host API. Any other value, such as 0 or 13, falls
        // through to the web view handler.
        when (kind) {
            12 -> {
                // If the target is not the type this kind expects, the cast throws
                // ClassCastException before any reply is sent.
                val outer: PigeonApiSslCertificate = target as PigeonApiSslCertificate
                PigeonApiSslCertificate.Companion.a(outer, message, reply)
            }

            8 -> {
                val outer: PigeonApiCameraControl = target as PigeonApiCameraControl
                PigeonApiCameraControl.Companion.g(outer, message, reply)
            }

            11 -> {
                val outer: GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi =
                    target as GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi

                GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi.t(outer, message, reply)
            }

            9 -> {
                val outer: PigeonApiPreview = target as PigeonApiPreview
                PigeonApiPreview.Companion.c(outer, message, reply)
            }

            10 -> {
                val outer: GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi =
                    target as GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi
                GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi.w(outer, message, reply)
            }

            7 -> {
                val outer: GeneratedCameraXLibrary.ImageCaptureHostApi =
                    target as GeneratedCameraXLibrary.ImageCaptureHostApi
                GeneratedCameraXLibrary.ImageCaptureHostApi.a(outer, message, reply)
            }

            else -> {
                // This cast is nullable, so a null target reaches the handler instead of failing
                // here.
                PigeonApiWebView.Companion.n(target as PigeonApiWebView?, message, reply)
            }
        }
    }

    /**
     * The value goes to the target's invoke. Any result is dropped, and the method always reports
     * true.
     */
    @Override
    override fun apply(value: Any): Any {
        (target as AnalyticsWorker.c).invoke(value)

        return true
    }

    @Override
    override fun onImageAvailable(reader: ImageReaderProxy) {
        // A postview image is closed when no session is waiting for it. Otherwise it is paired
        // with the session and handed to the processor's consumer.
        val state = target as PostviewState
        try {
            val image = reader.acquireLatestImage()

            if (image != null) {
                if (state.session == null) {
                    Log2.i(
                        "CaptureNode",
                        "Postview image is closed due to request completed or aborted"
                    )
                    // Closing the unwanted image returns its buffer to the reader, so later frames
                    // can still be acquired.
                    image.close()
                } else {
                    val postviewProcessor = state.processor
                    // Having a session but no processor throws NullPointerException here, and that
                    // exception is not caught below.
                    Objects.requireNonNull(postviewProcessor)
                    val consumer: ResultSink<ProcessingPipeline.ImageFrame> =
                        postviewProcessor.consumer

                    val event = PostviewImageEvent(state.session, image)
                    consumer.accept(event)
                }
            }
        } catch (e: IllegalStateException) {
            // Only IllegalStateException is logged and swallowed. Other failures leave the
            // listener.
            Log2.d("CaptureNode", "Failed to acquire latest image of postview", e)
        }
    }

    @Override
    override fun execute(item: Any?) {
        // The item must be a String or null, or the cast throws.
        MraidAdView.e(target as MraidAdView, item as String?)
    }

    @Override
    override fun get(): Any? {
        // The value is recomputed by delegation on every get, not cached here.
        return InternalGAMAd.e(target as InternalGAMAd)
    }

    @Override
    override fun onConsentFormLoadSuccess(form: ConsentForm) {
        // The loaded form is forwarded together with the consent request held as target.
        GdprHelper.b(target as ConsentRequest, form)
    }

    @Override
    override fun onFailure(e: Exception) {
        val activity = target as HiddenActivity

        val error: String
        // An ApiException whose statusCode is in NetworkError.codes becomes GET_INTERRUPTED. Any
        // other exception, including an ApiException with another code, becomes
        // GET_NO_CREDENTIALS.
        if (e is ApiException && NetworkError.codes.contains(e.statusCode)) {
            error = "GET_INTERRUPTED"
        } else {
            error = "GET_NO_CREDENTIALS"
        }
        // The !! throws NullPointerException if the activity's b is null. The message text
        // includes e.message as is, even when it is null.
        activity.a(activity.b!!, error, "During begin sign in, failure response from one tap: " + e.message)
    }
}
