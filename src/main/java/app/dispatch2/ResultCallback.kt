/*
 * Forwards calls from several callback interfaces to target, casting it to the type each method
 * needs. An accepted value goes to an EventHandler, execute calls setMccmnc on a device builder, a
 * completed task goes to a Firebase auth void result, and Flutter channel messages and replies go
 * to generated plugin handlers. variant is read only by onMessage, and a wrong target type throws
 * at the cast.
 */
package app.dispatch2

import com.explorestack.protobuf.adcom.Context
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import functional.Acceptor

import io.bidmachine.AdRequest
import io.bidmachine.Executable
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.flutter.plugins.camerax.PigeonApiImageAnalysis
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthUser
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi
import io.flutter.plugins.webviewflutter.PigeonApiFileChooserParams
import io.flutter.plugins.webviewflutter.PigeonApiWebView

import kotlin.jvm.functions.Function1

class ResultCallback(
    @JvmField val target: Any?,
    @JvmField val variant: Int,
) : Acceptor,
    LazyValue<Any?>,
    Executable<Any?>,
    BasicMessageChannel.MessageHandler<Any?>,
    OnCompleteListener<Any?>,
    BasicMessageChannel.Reply<Any?> {
    override fun accept(p0: Any?) {
        (target as EventHandler).invoke(p0)
    }

    /**
     * A null input is passed on as null rather than rejected.
     */
    override fun execute(input: Any?) {
        (target as Context.Device.Builder).setMccmnc(input as String?)
    }

    override fun get(): Any? = AdRequest.f(target as io.bidmachine.b)

    override fun onComplete(task: Task<Any?>) =
        FlutterFirebaseAuthUser.s(target as GeneratedAndroidFirebaseAuth.VoidResult, task)

    /**
     * Variants 4, 5, 6 and 8 pick the camera info, system services, image analysis and shared
     * preferences handlers. 7 and every unlisted value fall through to the web view handler.
     */
    override fun onMessage(p0: Any?, p1: BasicMessageChannel.Reply<Any?>) =
        when (variant) {
            4 ->
                GeneratedCameraXLibrary.Camera2CameraInfoHostApi.b(
                    target as GeneratedCameraXLibrary.Camera2CameraInfoHostApi, p0, p1
                )
            5 ->
                GeneratedCameraXLibrary.SystemServicesHostApi.a(
                    target as GeneratedCameraXLibrary.SystemServicesHostApi,
                    p0,
                    p1
                )
            6 ->
                PigeonApiImageAnalysis.Companion.d(target as PigeonApiImageAnalysis, p0, p1)
            8 ->
                SharedPreferencesAsyncApi.Companion.a(
                    target as SharedPreferencesAsyncApi,
                    p0,
                    p1
                )
            else ->
                PigeonApiWebView.Companion.d(target as PigeonApiWebView, p0, p1)
        }

    /**
     * Unlike onMessage, reply ignores variant. It always uses the file chooser params path, with
     * target as the callback function.
     */
    override fun reply(p0: Any?) =
        PigeonApiFileChooserParams.a(p0, target as Function1<Any?, Unit>)
}
