/*
 * Joins several callback interfaces on one object that holds a target and a kind. Each method
 * casts target to the type it needs and forwards to a single library call, and execute and
 * onMessage also branch on kind. The other methods ignore kind, so their target must already have
 * the matching type. A mismatch surfaces as a ClassCastException only when that method is called.
 */
package app.analytics

import guru.core.analytics.impl.UploadRequestSuccessHandler

/**
 * Each method casts target independently; constructing with the wrong target type succeeds and
 * fails later, only when the mismatched method runs.
 */
class MultiTypeReceiver(val target: Any, val kind: Int) : functions.FeatureHandler, actions.ActionHandler, activity.ResultCallback, io.bidmachine.utils.lazy.LazyValue<Any?>, io.bidmachine.Executable<Any?>, io.bidmachine.util.Executable<Any?>, io.bidmachine.media3.common.util.ListenerSet.Event<Any?>, io.flutter.plugin.common.BasicMessageChannel.Reply<Any?>, io.flutter.plugin.common.BasicMessageChannel.MessageHandler<Any?> {

    override fun accept(message: Any?) {
        (target as UploadRequestSuccessHandler).invoke(message)
    }

    override fun handle(message: Any?): Any? {
        return com.applovin.impl.sdk.ad.b.A(target as com.applovin.impl.sdk.ad.b, message as com.applovin.impl.v4_2)
    }

    override fun execute(message: Any?) {
        // Kind 4 treats target as an app builder and message as the String it sets; any other kind
        // sends both to a display helper.
        when (kind) {
            4 -> {
                (target as io.bidmachine.protobuf.sdk.App.Builder).setFmwname(message as String)
            }
            else -> {
                io.bidmachine.displays.f_2.b(target as io.bidmachine.displays.f_2, message as io.bidmachine.LabelData)
            }
        }
    }

    override fun get(): Any? {
        return io.bidmachine.h_2.c(target as io.bidmachine.e_2)
    }

    override fun invoke(message: Any?) {
        io.bidmachine.media3.exoplayer.z_2.h(target as io.bidmachine.media3.exoplayer.O_2, message as io.bidmachine.media3.common.Player.Listener)
    }

    override fun onActivityResult(message: Any?) {
        com.facebook.login.FBLoginSSOLauncher.a(target as com.facebook.login.FBLoginSSOLauncher, message as androidx.activity.result.ActivityResult)
    }

    override fun onMessage(message: Any?, reply: io.flutter.plugin.common.BasicMessageChannel.Reply<Any?>) {
        // Kind 9 and kind 8 each go to their own host API helper, and every other kind goes to the
        // web settings helper.
        when (kind) {
            9 -> {
                io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth.MultiFactorTotpSecretHostApi.a(target as io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth.MultiFactorTotpSecretHostApi, message, reply)
            }
            8 -> {
                io.flutter.plugins.camerax.PigeonApiCameraCharacteristics.a(target as io.flutter.plugins.camerax.PigeonApiCameraCharacteristics, message, reply)
            }
            else -> {
                io.flutter.plugins.webviewflutter.PigeonApiWebSettings.f(target as io.flutter.plugins.webviewflutter.PigeonApiWebSettings, message, reply)
            }
        }
    }

    /**
     * Ignores kind and always forwards with target cast as the reply type, so target must be that
     * type whenever this method is used.
     */
    override fun reply(message: Any?) {
        io.flutter.plugins.camerax.GeneratedCameraXLibrary.CameraStateFlutterApi.a(target as io.flutter.plugins.camerax.GeneratedCameraXLibrary.CameraStateFlutterApi.Reply, message)
    }
}
