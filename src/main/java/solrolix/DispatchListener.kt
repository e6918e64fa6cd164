/*
 * Another single-target adapter: it sets the device ifv from a String, forwards player listener
 * events and dynamic links failures, and routes channel messages by kind. On success it hands the
 * result to a BeginSignInLauncher, which starts the one-tap sign-in UI.
 */
package solrolix

import androidx.credentials.playservices.HiddenActivity
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import io.bidmachine.Executable
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.SimpleBasePlayer
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.protobuf.sdk.Device
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.flutter.plugins.camerax.PigeonApiImageAnalysis
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.dynamiclinks.FlutterFirebaseDynamicLinksPlugin

class DispatchListener(private val target: Any?, private val kind: Int) : OnSuccessListener<Any?>, Executable<Any?>, ListenerSet.Event<Any?>, BasicMessageChannel.MessageHandler<Any?>, OnFailureListener {


    override fun execute(p0: Any?) {
        (target as Device.Builder).setIfv(p0 as String)
    }

    override fun invoke(p0: Any?) {
        SimpleBasePlayer.Z(target as SimpleBasePlayer.State, p0 as Player.Listener)
    }

    override fun onFailure(p0: Exception) {
        FlutterFirebaseDynamicLinksPlugin.f(target as FlutterFirebaseDynamicLinksPlugin, p0)
    }

    override fun onMessage(p0: Any?, p1: BasicMessageChannel.Reply<Any?>) {
        // Kind 3 selects the recording handler and kind 4 the image analysis handler; every other
        // value goes to the auth handler u.
        when (kind) {
            3 -> GeneratedCameraXLibrary.RecordingHostApi.d(target as GeneratedCameraXLibrary.RecordingHostApi, p0, p1)
            4 -> PigeonApiImageAnalysis.Companion.b(target as PigeonApiImageAnalysis, p0, p1)
            else -> GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi.u(target as GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi, p0, p1)
        }
    }

    override fun onSuccess(p0: Any?) {
        // The success value is passed on uncast; the launcher casts it to BeginSignInResult.
        target as BeginSignInLauncher
        HiddenActivity.c
        target(p0)
    }
}
