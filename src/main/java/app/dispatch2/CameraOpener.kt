/*
 * Lets one delegate object stand behind several single-method callback interfaces: predicate, lazy
 * value, message handler, close listener, consent-failure listener and future resolver. Each
 * interface method casts delegate to the type it needs and forwards to one call. Where a method
 * has several targets, the constructor's type picks the branch. An instance is only usable through
 * the interface its delegate matches, because any other method's cast throws ClassCastException.
 * attachCompleter is the only method with logic of its own: it opens a camera and reports failure
 * through the completer.
 */
package app.dispatch2

import android.hardware.camera2.CameraDevice

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat

import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

import guru.core.consent.gdpr.ConsentManager
import guru.core.consent.gdpr.ConsentRequest

import io.bidmachine.U_2
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.flutter.plugins.camerax.PigeonApiAspectRatioStrategy
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.googlesignin.Messages

import java.util.ArrayList

import net.pubnative.lite.sdk.rewarded.activity.HyBidRewardedActivity
import net.pubnative.lite.sdk.views.CloseableContainer

import camera.CameraImpl
import camera.CloseStateCallback
import camera.StateCallbacks
import futures.FutureAdapter
import rxfunctions.Predicate

// Shared callback; [type] selects which wrapped call is made for [delegate].
class CameraOpener(
    @JvmField val delegate: Any,
    @JvmField val type: Int
) : Predicate<Any?>,
    ConsentInformation.OnConsentInfoUpdateFailureListener,
    LazyValue<Any?>,
    BasicMessageChannel.MessageHandler<Any?>,
    CloseableContainer.OnCloseListener,
    FutureAdapter.Resolver<Any?> {

    /**
     * Opens the camera with one combined device state callback that also holds a
     * CloseStateCallback built with this completer. Exceptions thrown while opening are caught
     * below and passed to the completer instead of escaping.
     */
    override fun attachCompleter(completer: FutureAdapter.Completer<Any?>): Any? {
        val camera = delegate as CameraImpl
        try {
            val sessionConfig = camera.attachState.attachedBuilder().build()
            // The ArrayList constructor copies the collection, so the two additions below change
            // only this copy and not sessionConfig.
            val callbacks = ArrayList<CameraDevice.StateCallback>(sessionConfig.c)
            callbacks.add(camera.closeHelper.stateCallback)
            callbacks.add(CloseStateCallback(camera, completer))
            val cameraManager = camera.cameraManager
            val cameraId = camera.cameraInfo.cameraId
            val executor = camera.executor
            // The combined callback is built from the list in this order: the session config's
            // callbacks, then the close helper's callback, then the CloseStateCallback.
            val callback: CameraDevice.StateCallback = StateCallbacks.combine(callbacks)
            cameraManager.impl.openCamera(cameraId, executor, callback)
        } catch (e: CameraAccessExceptionCompat) {
            // Access failures and runtime failures get the same handling: the message is logged
            // with the exception, and the completer is failed so its future does not stay pending.
            camera.debugLog("Unable to open camera for configAndClose: " + e.message, e)
            completer.setException(e)
        } catch (e: RuntimeException) {
            camera.debugLog("Unable to open camera for configAndClose: " + e.message, e)
            completer.setException(e)
        }
        // The same text is returned on success and on failure; the outcome reaches the caller only
        // through completer.
        return "configAndCloseTask"
    }

    /**
     * Type 2 needs an io.bidmachine.b delegate. Every other type casts delegate to String, so a
     * mismatched type throws ClassCastException.
     */
    override fun get(): Any? {
        return when (type) {
            2 -> io.bidmachine.b.d_2.d(delegate as io.bidmachine.b)
            else -> U_2.c(delegate as String)
        }
    }

    override fun onClose() {
        (delegate as HyBidRewardedActivity).closeButtonClicked()
    }

    override fun onConsentInfoUpdateFailure(error: FormError) {
        ConsentManager.handleUpdateFailure(delegate as ConsentRequest, error)
    }

    /**
     * Types 4 to 7 each pick one host API, and message and reply are forwarded unchanged. Any
     * other value, for example 0 or 8, reaches the video player instance handler.
     */
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (type) {
            4 -> GeneratedCameraXLibrary.CameraInfoHostApi.b(
                delegate as GeneratedCameraXLibrary.CameraInfoHostApi, message, reply
            )

            5 -> PigeonApiAspectRatioStrategy.Companion.b(
                delegate as PigeonApiAspectRatioStrategy, message, reply
            )

            6 -> GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi.v(
                delegate as GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi, message, reply
            )

            7 -> Messages.GoogleSignInApi.h(delegate as Messages.GoogleSignInApi, message, reply)
            else -> io.flutter.plugins.videoplayer.Messages.VideoPlayerInstanceApi.e(
                delegate as io.flutter.plugins.videoplayer.Messages.VideoPlayerInstanceApi, message, reply
            )
        }
    }

    /**
     * The invoke result is cast to Boolean, so a delegate that returns anything other than a
     * Boolean throws here.
     */
    override fun test(value: Any?): Boolean {
        val predicate = delegate as MatchFilter
        return predicate.invoke(value) as Boolean
    }
}
