/*
 * Adapts one stored target to many callback interfaces by casting it to each method's expected
 * type. The integer kind selects a branch in onSuccess and in onMessage. The same instance can
 * thus serve as a success listener, a message handler or a player lookup, depending on what it was
 * built around. A target of the wrong type is detected only when the method is called.
 */
package app.bridge4

import android.util.LongSparseArray
import androidx.window.extensions.core.util.function.Predicate
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.Player
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.vungle.ads.internal.platform.AndroidPlatform
import guru.core.consent.gdpr.ConsentRequest
import guru.core.consent.gdpr.GdprHelper
import io.bidmachine.PrivacySheetData
import io.bidmachine.ads.networks.gam.InternalGAMAd
import io.bidmachine.util.Executable
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.flutter.plugins.camerax.PigeonApiPreview
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore
import io.flutter.plugins.videoplayer.VideoPlayer
import io.flutter.plugins.videoplayer.platformview.PlatformVideoViewFactory
import io.flutter.plugins.webviewflutter.PigeonApiSslCertificate
import io.flutter.plugins.webviewflutter.PigeonApiWebView
import mapping.ActionSource
import playback.CameraSurfaceProvider
import windowrules.IntentRule

class TaggedDispatcher(val target: Any, val kind: Int) :
    ActionSource<Any?, Any?>,
    ConsentInformation.OnConsentInfoUpdateFailureListener,
    OnSuccessListener<Any?>,
    Predicate<Any?>,
    CameraSurfaceProvider.CameraSurfaceListener<Any?>,
    LazyValue<Any?>,
    Executable<Any?>,
    BasicMessageChannel.MessageHandler<Any?>,
    PlatformVideoViewFactory.VideoPlayerProvider
{
    // The argument may be null, but a non-null value must be PrivacySheetData.
    override fun execute(o: Any?) {
        io.bidmachine.displays.f_2.a(target as io.bidmachine.displays.f_2, o as PrivacySheetData?)
    }

    // Passes the consent request held as target together with the possibly null error.
    override fun onConsentInfoUpdateFailure(formError: FormError?) {
        GdprHelper.c(target as ConsentRequest, formError)
    }

    // Kind 2 treats the target as a function and discards its result. Every other kind expects an
    // AndroidPlatform target and an AppSetIdInfo result, which may be null.
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: Any?) {
        when (kind) {
            2 -> {
                val callback = target as (Any?) -> Any?
                callback(result)
            }
            else -> AndroidPlatform.b(target as AndroidPlatform, result as AppSetIdInfo?)
        }
    }

    // The argument is the listener; the stored device info is what gets reported to it.
    override fun invoke(o: Any?) {
        (o as Player.Listener).onDeviceInfoChanged(target as DeviceInfo)
    }

    // Calls the target as a one-argument function and returns its result.
    @Suppress("UNCHECKED_CAST")
    override fun apply(o: Any?): Any? {
        val function = target as (Any?) -> Any?
        return function(o)
    }

    // LongSparseArray.get returns null for an id never stored, so an unknown player id yields null
    // rather than an error.
    @Suppress("UNCHECKED_CAST")
    override fun getVideoPlayer(playerId: Long): VideoPlayer? {
        return (target as LongSparseArray<VideoPlayer>).get(playerId)
    }

    // Returns the value computed from the stored ad object.
    override fun get(): Any? {
        return InternalGAMAd.f(target as InternalGAMAd)
    }

    // Kinds 8, 9, 10, 11 and 13 have their own handlers. Kind 12 is absent, so it falls to the
    // WebView handler, as does any other value. For example, kind 13 reaches the SSL certificate
    // API and kind 12 reaches the WebView API.
    override fun onMessage(o: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (kind) {
            8 -> GeneratedCameraXLibrary.ImageCaptureHostApi.c(
                target as GeneratedCameraXLibrary.ImageCaptureHostApi,
                o,
                reply,
            )
            9 -> PigeonApiPreview.Companion.d(target as PigeonApiPreview, o, reply)
            10 -> GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi.c(
                target as GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi,
                o,
                reply,
            )
            11 -> GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi.g(
                target as GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi,
                o,
                reply,
            )
            13 -> PigeonApiSslCertificate.Companion.d(target as PigeonApiSslCertificate, o, reply)
            else -> {
                PigeonApiWebView.Companion.a(target as PigeonApiWebView, o, reply)
            }
        }
    }

    override fun test(o: Any?): Boolean {
        target as IntentRule
        throw NullPointerException()
    }
}
