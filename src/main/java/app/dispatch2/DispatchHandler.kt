/*
 * Routes calls from several unrelated callback interfaces to one stored `target`, which each
 * method casts to the type it needs. `target` and `kind` are fixed at construction. A target of
 * the wrong type throws ClassCastException only when a method that casts it is called. In methods
 * that branch on `kind`, any value not matched falls to the `else` branch, so `kind` must match
 * the interface the instance is registered under.
 */
package app.dispatch2

import analytics.ListFunction
import callbacks.FeatureCallback
import com.applovin.impl.v4_2
import com.google.android.exoplayer2.metadata.Metadata
import events.EventSource
import futures.FutureAdapter
import handlers.ActionHandler
import io.bidmachine.Executable
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.protobuf.sdk.ContextualData
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.flutter.plugins.camerax.PigeonApiCamera2CameraInfo
import io.flutter.plugins.camerax.PigeonApiPreview
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.webviewflutter.PigeonApiWebSettings
import source.TrackGroup
import trackselection.TrackChooser

// Shared adapter for several callback interfaces; `kind` picks which wrapped call a method runs.
class DispatchHandler(val target: Any, val kind: Int) : ActionHandler,
    LazyValue<Any?>, Executable<Any?>, ListenerSet.Event<Any?>,
    TrackChooser.TrackInfo.Factory, EventSource.Listener,
    FutureAdapter.Resolver<Any?>,
    BasicMessageChannel.MessageHandler<Any?>,
    FeatureCallback {

    /**
     * Builds one option per track, in index order, using that track's entry in `support`. For
     * example, a group of length 3 yields options for indices 0, 1 and 2. `support` must have at
     * least `group.length` entries or indexing throws.
     */
    override fun create(
        rendererIndex: Int,
        group: TrackGroup,
        support: IntArray
    ): com.google.common.collect.n_2<TrackChooser.TrackOption> {
        val parameters = target as TrackChooser.Parameters
        val builder = com.google.common.collect.g_2.a_2<TrackChooser.TrackOption>()
        for (trackIndex in 0 until group.length) {
            builder.c(TrackChooser.TrackOption(rendererIndex, group, trackIndex, parameters, support[trackIndex]))
        }
        return builder.g()
    }

    /**
     * Only `kind` 2 takes the list branch. Every other value, including 4 and 8 to 11, takes the
     * `else` cast.
     */
    override fun apply(p: Any?): Any? = when (kind) {
        2 -> {
            val function = target as ListFunction
            // The cast throws if the function returns something other than a List.
            function.invoke(p) as List<*>
        }
        else -> com.applovin.impl.sdk.ad.b.e(target as com.applovin.impl.sdk.ad.b, p as v4_2)
    }

    /**
     * Setting the completer inside `repository.lock` keeps the write ordered with other code that
     * synchronizes on that lock. The fixed string is the value of the synchronized block and is
     * returned.
     */
    override fun attachCompleter(completer: FutureAdapter.Completer<Any?>): Any {
        val repository = target as CameraRepository;
        return synchronized(repository.lock) {
            repository.completer = completer
            "CameraRepository-deinit"
        };
    }

    /**
     * Ignores `kind` and always casts `target`, as `get` does too.
     */
    override fun execute(p: Any?) {
        io.bidmachine.e0_2.c(target as ContextualData.ImpressionData.Builder, p)
    }

    override fun get(): Any? = io.bidmachine.e_2.d_2.a(target as io.bidmachine.e_2)

    override fun invoke(p1: Any?) {
        // Only `kind` 4 passes the metadata to the listener argument. Every other value takes the
        // `else` call.
        when (kind) {
            4 -> {
                val metadata = target as Metadata
                (p1 as com.google.android.exoplayer2.v_2.c_2).t(metadata)
            }
            else -> io.bidmachine.media3.exoplayer.z_2.i(
                target as io.bidmachine.media3.exoplayer.O_2,
                p1 as Player.Listener
            )
        }
    }

    override fun onMessage(p1: Any?, p2: BasicMessageChannel.Reply<Any?>) {
        // Kinds 8 to 11 select a specific host API. Any other `kind` treats `target` as
        // PigeonApiWebSettings. Every branch forwards the message and reply unchanged.
        when (kind) {
            8 -> {
                val api = target as GeneratedCameraXLibrary.CameraInfoHostApi;
                GeneratedCameraXLibrary.CameraInfoHostApi.d(api, p1, p2);
            }
            9 -> {
                val api = target as PigeonApiCamera2CameraInfo;
                PigeonApiCamera2CameraInfo.Companion.a(api, p1, p2);
            }
            10 -> {
                val api = target as PigeonApiPreview;
                PigeonApiPreview.Companion.f(api, p1, p2);
            }
            11 -> {
                val api = target as GeneratedAndroidFirebaseAuth.MultiFactoResolverHostApi;
                GeneratedAndroidFirebaseAuth.MultiFactoResolverHostApi.a(api, p1, p2);
            }
            else -> {
                val api = target as PigeonApiWebSettings;
                PigeonApiWebSettings.Companion.j(api, p1, p2);
            }
        }
    }
}
