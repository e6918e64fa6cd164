/*
 * Wraps one target object behind many callback interfaces and forwards each call to a helper,
 * casting target to whatever type that method needs. Methods with a when use kind to pick a
 * helper; the rest ignore it. Camera option clearing goes through an executor and device building
 * goes through a builder setter. The remaining calls go straight to static handlers.
 */
package app.callbacks

import androidx.credentials.playservices.HiddenActivity
import app.credentials.BeginSignInHandler
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.smaato.sdk.core.util.fi.Predicate
import com.smaato.sdk.video.vast.model.Tracking
import com.smaato.sdk.video.vast.tracking.VastEventTracker
import futures.CallbackFuture
import io.bidmachine.Executable
import io.bidmachine.NetworkAdUnit
import io.bidmachine.internal.utils.visibility.VisibilityTrackerImpl
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.exoplayer.E_2
import io.bidmachine.media3.exoplayer.W_2
import io.bidmachine.protobuf.sdk.Device
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.flutter.plugins.camerax.PigeonApiFallbackStrategy
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthUser
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore
import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi
import io.flutter.plugins.webviewflutter.PigeonApiClientCertRequest
import io.flutter.plugins.webviewflutter.PigeonApiWebSettings

class TaggedResultDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : CallbackFuture.TaskCallbackOwner, OnSuccessListener<Any?>,
    Predicate<Any?>, Executable<Any?>, LazyValue<Any?>, ListenerSet.Event<Any?>,
    BasicMessageChannel.Reply<Any?>, BasicMessageChannel.MessageHandler<Any?>,
    OnCompleteListener<Any?> {

    /**
     * Ignores kind: queues a DispatchRunnable on the owner's executor and returns the label at
     * once, before the runnable runs.
     */
    override fun scheduleOptions(callback: CallbackFuture.TaskCallback?): Any {
        val owner = target as Camera2ControlImpl
        owner.executor.execute(DispatchRunnable(0, owner, callback))
        return "clearCaptureRequestOptions"

    }

    /**
     * Sets the builder's gpuname from the value; a value that is not a String throws
     * ClassCastException.
     */
    override fun execute(value: Any?) {
        (target as Device.Builder).setGpuname(value as String?)
    }


    /**
     * Kind 4 reads from the NetworkAdUnit target; any other kind treats target as a String.
     */
    override fun get(): Any? {
        return when (kind) {
            4 -> io.bidmachine.ads.networks.gam_dynamic.m_2.a(target as NetworkAdUnit?)
            else -> VisibilityTrackerImpl.d(target as String?)
        }
    }


    @Suppress("UNCHECKED_CAST")
    override fun onComplete(task: Task<Any?>) {
        FlutterFirebaseAuthUser.C(target as GeneratedAndroidFirebaseAuth.Result<Any?>?, task)
    }

    /**
     * Kinds 8, 10 and 11 each choose their own API. Any other kind, for example 7, is handled as
     * web settings, and the reply is left for the handler to send.
     */
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (kind) {
            8 -> PigeonApiFallbackStrategy.Companion.c(
                target as PigeonApiFallbackStrategy?, message, reply
            )

            10 -> GeneratedAndroidFirebaseCore.FirebaseCoreHostApi.c(
                target as GeneratedAndroidFirebaseCore.FirebaseCoreHostApi?, message, reply
            )

            11 -> SharedPreferencesAsyncApi.Companion.o(
                target as SharedPreferencesAsyncApi?, message, reply
            )

            else -> PigeonApiWebSettings.Companion.n(
                target as PigeonApiWebSettings?, message, reply
            )
        }
    }

    /**
     * Passes the success result unchanged to the sign-in handler held as target.
     */
    override fun onSuccess(result: Any?) {
        // static read kept for its class-initialisation side effect
        HiddenActivity.d
        val handler = target as BeginSignInHandler
        handler.invoke(result)
    }


    /**
     * Kind 7 hands the reply to a recorder reply target. Every other kind treats target as a
     * one-argument function that receives the reply through the certificate-request helper.
     */
    @Suppress("UNCHECKED_CAST")
    override fun reply(reply: Any?) {
        when (kind) {
            7 -> GeneratedCameraXLibrary.RecorderFlutterApi.a(
                target as GeneratedCameraXLibrary.RecorderFlutterApi.Reply<Void>?, reply
            )
            else -> PigeonApiClientCertRequest.a(reply, target as Function1<Any?, Unit>)
        }
    }

    /**
     * Ignores kind and forwards the event's listener, together with target, to the helper.
     */
    override fun invoke(value: Any?) {
        E_2.h(target as W_2?, value as Player.Listener?)
    }


    override fun test(value: Any?): Boolean {
        return VastEventTracker.b(target as VastEventTracker?, value as Tracking?)
    }
}
