/*
 * Wraps one target object and an int kind behind several callback interfaces, so a single class
 * can be handed to any of those APIs. Each interface method casts target to the type its static
 * helper expects and forwards the call, so target must match the interface that will actually be
 * invoked, or a ClassCastException follows. Only apply and onMessage read kind to choose between
 * helpers; the other methods ignore it. then turns a finished Task holding a BatchResponse into a
 * list of converted results, or rethrows the task's failure.
 */
package app.callbacks2

import com.applovin.impl.v4_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.FirebaseFirestoreException

import io.bidmachine.Executable
import io.bidmachine.e0_2
import io.bidmachine.media3.common.TrackGroup
import io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector
import io.bidmachine.protobuf.sdk.ContextualData
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.flutter.plugins.camerax.PigeonApiCamera2CameraInfo
import io.flutter.plugins.camerax.PigeonApiPreview
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.webviewflutter.PigeonApiWebSettings

import mapping.MapFunction
import rpc.BatchResponse
import transform.TransformFunction

class CallbackAdapter(
    private val target: Any?,
    private val kind: Int
) : MapFunction, TransformFunction, Executable, DefaultTrackSelector.TrackInfo.Factory,
    BasicMessageChannel.Reply<Any?>, BasicMessageChannel.MessageHandler<Any?>, Continuation<Any?, Any?> {

    /**
     * kind 1 calls target as a one-argument function and requires its result to be a List or null;
     * every other kind goes to b.x.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(p0: Any?): Any? = when (kind) {
        1 -> (target as (Any?) -> Any).invoke(p0) as List<*>?
        else -> com.applovin.impl.sdk.ad.b.x(target as com.applovin.impl.sdk.ad.b?, p0 as v4_2?)
    }

    override fun create(
        id: Int, trackGroup: TrackGroup, formatSupport: IntArray
    ): List<DefaultTrackSelector.TrackInfo> {
        // Ignores kind; always forwards to DefaultTrackSelector.b with target as the parameters.
        return DefaultTrackSelector.b(target as DefaultTrackSelector.Parameters?, id, trackGroup, formatSupport)
    }

    override fun execute(data: Any?) {
        // Ignores kind and passes data straight to e0_2.b.
        e0_2.b(target as ContextualData.ImpressionData.Builder?, data)
    }

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        // Only 6, 7 and 8 are matched; any other kind, including the ones used with the other
        // interfaces, falls through to PigeonApiWebSettings.e.
        when (kind) {
            6 -> PigeonApiCamera2CameraInfo.c(target as PigeonApiCamera2CameraInfo?, message, reply)
            7 -> PigeonApiPreview.d(target as PigeonApiPreview?, message, reply)
            8 -> GeneratedAndroidFirebaseAuth.MultiFactorTotpHostApi.c(
                target as GeneratedAndroidFirebaseAuth.MultiFactorTotpHostApi?,
                message,
                reply
            )

            else -> PigeonApiWebSettings.e(target as PigeonApiWebSettings?, message, reply)
        }
    }

    /**
     * Ignores kind; target must be a CameraSelectorFlutterApi.Reply.
     */
    override fun reply(p0: Any?) {
        GeneratedCameraXLibrary.CameraSelectorFlutterApi.a(
            target as GeneratedCameraXLibrary.CameraSelectorFlutterApi.Reply<Any>?,
            p0
        )
    }

    override fun then(p0: Task<Any?>): Any? {
        // The bare cast smart-casts target to g_2 for the rest of the method, and it runs before
        // the task is inspected, so a wrong target fails even for a successful task.
        target as com.google.firebase.firestore.remote.g_2

        val docsPromise = p0
        val deserializedDocuments = when {
            !docsPromise.isSuccessful -> {
                val exception = docsPromise.exception

                // UNAUTHENTICATED failures notify c's helpers before the exception is rethrown
                if (exception is FirebaseFirestoreException) {
                    val code = exception.code

                    if (code == FirebaseFirestoreException.Code.UNAUTHENTICATED) {
                        target.c.b.j()

                        target.c.c.i()
                    }
                }

                // Throwing inside a Continuation makes the task built from it fail, so callers see
                // the original exception, with UNAUTHENTICATED handled first.
                throw docsPromise.exception!!
            }

            else -> {
                val documents = docsPromise.result as BatchResponse
                // One serializer is built from the batch's stamp and reused for every result in
                // that batch.
                val serializer = com.google.firebase.firestore.remote.j_2.f(documents.stamp())

                @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
                val result: MutableList<Any?> = mutableListOf()
                // Results keep their index order in the batch; a count of zero gives an empty
                // list.
                for (i in 0 until documents.resultCount()) {
                    result.add(
                        com.google.firebase.firestore.remote.j_2.d(
                            documents.resultAt(i),
                            serializer
                        )
                    )
                }
                result
            }
        }
        // The list becomes the result of the continuation task.
        return deserializedDocuments
    }
}
