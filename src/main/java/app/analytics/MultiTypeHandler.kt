/*
 * Bundles many unrelated callback interfaces on one object that holds a target and a kind. Each
 * interface method casts target to the type it needs and forwards to one library call. Several
 * methods also branch on kind, so the same class covers several call sites. A caller must pair
 * each target with the interface it will actually be called through, because a wrong pairing only
 * fails when that method runs.
 */
package app.analytics

import guru.core.analytics.impl.UploadRequestStartLogger

/**
 * target has no single type: each method casts it separately, so a mismatch throws
 * ClassCastException at call time, not at construction.
 */
class MultiTypeHandler(val target: Any, val kind: Int) : functions.FeatureHandler, actions.ActionHandler, listeners.ListenerRegistry.Event, io.bidmachine.utils.lazy.LazyValue<Any?>, io.bidmachine.Executable<Any?>, io.bidmachine.media3.common.util.ListenerSet.Event<Any?>, io.flutter.plugin.common.BasicMessageChannel.MessageHandler<Any?>, com.google.android.gms.tasks.Continuation<Any?, Any?> {

    /**
     * eventTime is dropped; the error becomes target with kind 3, which is the invoke branch that
     * reports that error to the listener passed in as the message.
     */
    constructor(eventTime: playback.PlaybackEventListener.EventTime, error: com.google.android.exoplayer2.PlaybackException) : this(error, 3)

    override fun accept(message: Any?) {
        (target as UploadRequestStartLogger).invoke(message)
    }

    override fun handle(message: Any?): Any? {
        return com.applovin.impl.sdk.ad.b.f(target as com.applovin.impl.sdk.ad.b, message as com.applovin.impl.v4_2)
    }

    override fun execute(message: Any?) {
        (target as io.bidmachine.protobuf.sdk.Session.Context.Builder).addData(message as io.bidmachine.protobuf.sdk.ContextualData.Builder)
    }

    override fun get(): Any? {
        // Only kind 4 takes the first branch; all other kinds cast target to the second type, so
        // kind must match target's real class.
        return when (kind) {
            4 -> {
                io.bidmachine.e_2.d_2.i(target as io.bidmachine.e_2)
            }
            else -> {
                io.bidmachine.displays.c_2.a_2.a(target as io.bidmachine.displays.c_2.a_2)
            }
        }
    }

    override fun invoke(message: Any?) {
        // Kind 3 calls the listener's onPlayerError with the stored error, kind 2 calls a method
        // on the message with target, and any other kind goes to a static helper.
        when (kind) {
            3 -> {
                (message as playback.PlaybackEventListener).onPlayerError(target as com.google.android.exoplayer2.PlaybackException)
            }
            2 -> {
                (message as com.google.android.exoplayer2.v_2.c_2).s(target as com.google.android.exoplayer2.h_2)
            }
            else -> {
                io.bidmachine.media3.exoplayer.z_2.p(target as io.bidmachine.media3.common.MediaMetadata, message as io.bidmachine.media3.common.Player.Listener)
            }
        }
    }

    override fun onMessage(message: Any?, reply: io.flutter.plugin.common.BasicMessageChannel.Reply<Any?>) {
        // Kinds 11 down to 8 each forward to their own host API helper; all other kinds, including
        // 3 from the secondary constructor, land on the final branch.
        when (kind) {
            11 -> {
                io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth.MultiFactorTotpHostApi.a(target as io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth.MultiFactorTotpHostApi, message, reply)
            }
            10 -> {
                io.flutter.plugins.camerax.PigeonApiPreview.c(target as io.flutter.plugins.camerax.PigeonApiPreview, message, reply)
            }
            9 -> {
                io.flutter.plugins.camerax.PigeonApiCamera2CameraInfo.b(target as io.flutter.plugins.camerax.PigeonApiCamera2CameraInfo, message, reply)
            }
            8 -> {
                io.flutter.plugins.camerax.GeneratedCameraXLibrary.CameraSelectorHostApi.a(target as io.flutter.plugins.camerax.GeneratedCameraXLibrary.CameraSelectorHostApi, message, reply)
            }
            else -> {
                io.flutter.plugins.webviewflutter.PigeonApiWebSettings.p(target as io.flutter.plugins.webviewflutter.PigeonApiWebSettings, message, reply)
            }
        }
    }

    override fun then(task: com.google.android.gms.tasks.Task<Any?>): Any? {
        val firebaseFirestore = target as com.google.firebase.firestore.FirebaseFirestore
        // The result is cast to the snapshot type before the null check, so a non-null result of
        // another type throws ClassCastException.
        val snapshot = task.getResult() as store.TaskSnapshot?
        return if (snapshot == null) {
            null
        } else com.google.firebase.firestore.g_2(snapshot, firebaseFirestore)
    }
}
