/*
 * Lets one class answer callbacks for many SDK interfaces. Each instance keeps a target object and
 * an integer mode, and each interface method casts target to the type its callback needs, then
 * forwards to a static helper or setter. Where several modes share a method, the else branch takes
 * every unlisted mode, so a mismatched mode and target fails with ClassCastException only when the
 * callback fires.
 */
package ad.bridge

import com.applovin.impl.v4_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

import io.bidmachine.Executable
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.protobuf.sdk.ContextualData
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.flutter.plugins.camerax.PigeonApiCamera2CameraControl
import io.flutter.plugins.camerax.PigeonApiPreview
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.webviewflutter.PigeonApiWebSettings

import java.util.concurrent.atomic.AtomicReference

/**
 * Shared callback object; [mode] selects which callback an instance serves
 * and [target] is the object that callback works on.
 */
class CallbackAdapter2(@JvmField val target: Any, @JvmField val mode: Int) :
    F1.b.c_2<Any?>,
    he.b<Any?>,
    r.a_2<Any?, Any?>,
    U7.m_2.a_2<Any?>,
    LazyValue<Any?>,
    Executable<Any?>,
    ListenerSet.Event<Any?>,
    BasicMessageChannel.MessageHandler<Any?>,
    Continuation<Any?, Any?> {

    /**
     * Mode 1 hands the completer to the f field of an H.Q_2 target, and every other mode stores it
     * in an AtomicReference target. Either way a fixed string is returned.
     */
    override fun attachCompleter(completer: F1.b.a_2<Any?>): Any? {
        when (mode) {
            1 -> {
                (target as H.Q_2).f = completer
                return "RequestCompleteFuture"
            }
            else -> {
                (target as AtomicReference<Any?>).set(completer)
                return "Terminate InputBuffer"
            }
        }
    }

    override fun onMessage(v: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        // Modes 9 to 12 each pick one host API. Any other mode goes to PigeonApiWebSettings, so a
        // mode of 3 would cast target to that type.
        when (mode) {
            9 -> GeneratedCameraXLibrary.CameraInfoHostApi.c(target as GeneratedCameraXLibrary.CameraInfoHostApi, v, reply)
            10 -> PigeonApiCamera2CameraControl.Companion.c(target as PigeonApiCamera2CameraControl, v, reply)
            11 -> PigeonApiPreview.Companion.a(target as PigeonApiPreview, v, reply)
            12 -> GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi.j(target as GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi, v, reply)
            else -> PigeonApiWebSettings.Companion.o(target as PigeonApiWebSettings, v, reply)
        }
    }

    override fun invoke(p1: Any?) {
        when (mode) {
            5 -> (p1 as com.google.android.exoplayer2.v_2.c_2).q(target as H7.c_2)
            else -> io.bidmachine.media3.exoplayer.z_2.z(target as io.bidmachine.media3.exoplayer.O_2, p1 as Player.Listener)
        }
    }

    override fun then(task: Task<Any?>): Any? {
        val firestore = target as com.google.firebase.firestore.c_2
        val snapshot = task.result as v9.g_2?
        val success = snapshot?.h() == true
        return com.google.firebase.firestore.d_2(firestore.b_4, firestore.a, snapshot, true, success)
    }

    override fun apply_2(input: Any?): Any? {
        return com.applovin.impl.sdk.ad.b.d(target as com.applovin.impl.sdk.ad.b, input as v4_2)
    }

    override fun execute(value: Any?) {
        // A null value throws on this cast, because the target type is the non-null Float.
        val result = value as Float
        (target as ContextualData.ImpressionData.Builder).setImwp(result)
    }

    override fun get(): Any? {
        return io.bidmachine.e_2.d_2.m(target as io.bidmachine.e_2)
    }

    override fun accept(value: Any?) {
        val handler = target as guru.core.analytics.impl.i_2
        handler.invoke(value)
    }
}
