/*
 * Adapts one object to many single-method callback interfaces: `kind` picks the branch in
 * `accept`, `get` and `onMessage`, and `target` is cast to whatever type that branch needs.
 * `shutdown` runs the camera shutdown in two stages. Under the repository lock it picks or creates
 * a deinit future and starts releasing every camera still held. It then queues a `TaskRunnable` of
 * kind 0 on the runtime's executor, which finishes the shutdown once that future completes.
 */
package app.dispatch

import android.content.Context
import android.view.View
import camera.CameraHandle
import camera.DeinitResolver
import camera.ReleaseListener
import concurrent.FutureAdapter
import conversion.ParameterConverter
import database.DatabaseOpenHelper
import executors.CameraExecutors
import futures.ImmediateFuture
import io.bidmachine.BidToken
import io.bidmachine.internal.utils.visibility.VisibilityTrackerImpl
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.util.Consumer
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.exoplayer.T_2
import io.bidmachine.media3.extractor.text.CuesWithTiming
import io.bidmachine.media3.extractor.text.SubtitleExtractor
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.flutter.plugins.camerax.PigeonApiCameraInfo
import io.flutter.plugins.camerax.PigeonApiProcessCameraProvider
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore
import io.flutter.plugins.inapppurchase.Messages
import io.flutter.plugins.webviewflutter.PigeonApiSslError
import io.flutter.plugins.webviewflutter.PigeonApiWebViewClient
import mapping.Mapper
import pending.PendingResult
import records.Record
import records.RecordSource
import sqlite.OpenHelper
import app.bridge4.ValidationResultLogger

/**
 * `target` must have the type the called method or chosen branch casts it to; a wrong pairing of
 * `kind` and `target` fails with ClassCastException when the method is called, not at
 * construction.
 */
class CallbackAdapter(
    val target: Any,
    val kind: Int,
) :
    FutureAdapter.CctBackend,
    Mapper,
    OpenHelper.Factory,
    ParameterConverter,
    LazyValue<Any?>,
    ListenerSet.Event<Any?>,
    Consumer<Any?>,
    BasicMessageChannel.MessageHandler<Any?>,
    BasicMessageChannel.Reply<Any?> {

    /**
     * Signals the shutdown listener first, then hands completion to a `TaskRunnable`, so
     * `completer` is only set after the deinit future finishes and the executors are stopped. It
     * returns the string on its last line.
     */
    override fun shutdown(completer: FutureAdapter.Completer): Any =
        (target as CameraRuntime).run {
            shutdownListener.onShutdown()
            val repository = this.repository
            // Reuses a pending deinit future, or starts releasing every known camera.
            val deinitFuture: PendingResult = synchronized(repository.lock) {
                // With no cameras held, a deinit future still pending from an earlier call is
                // reused; otherwise an already-finished null future lets the shutdown step run at
                // once.
                if (repository.cameras.isEmpty()) {
                    repository.deinitFuture ?: ImmediateFuture.NullFuture.INSTANCE
                } else {
                    var future = repository.deinitFuture
                    // The future is created only once, so repeated or concurrent shutdowns all
                    // wait on the same deinit future.
                    if (future == null) {
                        future = FutureAdapter.getFuture(DeinitResolver(repository, 0))
                        repository.deinitFuture = future
                    }
                    // Cameras are recorded in `releasingCameras` before any release starts, and
                    // each release future gets a `ReleaseListener` run on the direct executor.
                    repository.releasingCameras.addAll(repository.cameras.values)
                    for (camera in repository.cameras.values as Collection<CameraHandle>) {
                        camera.release().addListener(ReleaseListener(0, repository, camera), CameraExecutors.direct())
                    }
                    // Clearing the map inside the same lock means a later call sees no cameras and
                    // takes the reuse branch above.
                    repository.cameras.clear()
                    future
                }
            }
            // Kind 0 of `TaskRunnable` is the step that stops the executors and sets `completer`
            // to null.
            deinitFuture.addListener(
                TaskRunnable(0, this, completer),
                executor
            )
            "CameraX shutdownInternal"
        }

    override fun accept(obj: Any?) {
        when (kind) {
            // Kind 1 goes to the logger; every other kind goes to the subtitle extractor and needs
            // a `CuesWithTiming` argument.
            1 -> (target as ValidationResultLogger).invoke(obj)
            else -> SubtitleExtractor.a(target as SubtitleExtractor, obj as CuesWithTiming)
        }
    }

    /**
     * Returns the input record unchanged. The cast of `target` throws if it is not a
     * `RecordSource`.
     */
    override fun apply(value: Any?): Any? {
        val record = value as Record?
        target as RecordSource
        return record
    }

    /**
     * The callback and a non-empty name are both required; for example, a name of "" or null fails
     * with IllegalArgumentException before any helper is built.
     */
    override fun createDatabase(configuration: OpenHelper.Configuration): OpenHelper =
        (target as Context).run {
            val callback =
                requireNotNull(configuration.callback) { "Must set a callback to create the configuration." }
            val name = configuration.name
            require (!(name == null || name.length == 0)) { "Must set a non-null database name to a configuration that uses the no backup directory." }
            OpenHelper.Configuration(this, name, callback, true, true)
            DatabaseOpenHelper(this, name, callback, true, true)
        }

    /**
     * Kind 4 reads from a `BidToken` target; every other kind needs a `View` target.
     */
    override fun get(): Any? =
        when (kind) {
            4 -> io.bidmachine.C_2.b.a(target as BidToken)
            else -> VisibilityTrackerImpl.h(target as View)
        }

    override fun invoke(listener: Any?) {
        io.bidmachine.media3.exoplayer.D_2.f(target as T_2, listener as Player.Listener)
    }

    /**
     * Kinds 8 to 13 each route to one generated host API. Any other kind, including 0, falls
     * through to the SSL-error handler.
     */
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (kind) {
            8 -> GeneratedCameraXLibrary.JavaObjectHostApi.a(target as GeneratedCameraXLibrary.JavaObjectHostApi, message, reply)
            9 -> PigeonApiCameraInfo.Companion.b(target as PigeonApiCameraInfo, message, reply)
            10 -> PigeonApiProcessCameraProvider.Companion.f(target as PigeonApiProcessCameraProvider, message, reply)

            11 -> GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi.h(target as GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi, message, reply)
            12 -> GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi.h(target as GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi, message, reply)
            13 -> Messages.InAppPurchaseApi.h(target as Messages.InAppPurchaseApi, message, reply)

            else -> PigeonApiSslError.Companion.a(target as PigeonApiSslError, message, reply)
        }
    }

    /**
     * `target` must be a one-argument function; it is passed along with the reply message.
     */
    override fun reply(message: Any?) {
        PigeonApiWebViewClient.a(message, target as (Any?) -> Unit)
    }
}
