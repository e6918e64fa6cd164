/*
 * Adapts one object, held in target, to many unrelated listener, factory and callback interfaces,
 * so a single instance can be handed to whichever API expects one of them. Each override casts
 * target to the type that method needs and delegates the call to it. Where one method serves
 * several uses, kind chooses the cast, and any value without its own branch goes to the else
 * branch. The casts are only checked when a callback runs, so a target of the wrong type fails
 * with ClassCastException then, not when the adapter is built. Beyond its two constructor values
 * the adapter keeps no state.
 */
package ad.bridge

import android.util.LongSparseArray
import android.view.Surface
import androidx.credentials.playservices.HiddenActivity
import camera.CameraController
import com.explorestack.protobuf.adcom.Context
import com.facebook.GraphResponse
import com.facebook.gamingservices.ContextCreateDialog
import com.facebook.gamingservices.cloudgaming.DaemonRequest
import com.google.android.gms.tasks.OnSuccessListener
import com.smaato.sdk.banner.csm.SMABannerNetworkEvent
import com.smaato.sdk.banner.model.csm.BannerCsmAdLoader
import com.smaato.sdk.core.util.fi.Predicate
import components.ComponentInstance
import components.ComponentLookup
import solrolix.SavePasswordLauncher
import factories.InstanceFactory
import futures.FutureAdapter
import io.bidmachine.Executable
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.SimpleBasePlayer
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.exoplayer.analytics.PlayerId
import io.bidmachine.media3.exoplayer.source.ProgressiveMediaExtractor
import io.bidmachine.media3.exoplayer.source.ProgressiveMediaSource
import io.bidmachine.media3.extractor.ExtractorsFactory
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.imagepicker.Messages
import io.flutter.plugins.videoplayer.VideoPlayer
import io.flutter.plugins.videoplayer.platformview.PlatformVideoViewFactory
import media.ListenerQueue
import player.Playback
import render.SourceHelper
import tasks.DispatchRunnable
import video.SourceState
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.atomic.AtomicReference

/**
 * Forwards each callback to [target]; [kind] selects the branch where one callback serves several uses.
 */
class SwitchingAdapter(
    val target: Any,
    val kind: Int,
) : ListenerQueue.EventHandler,
    InstanceFactory,
    OnSuccessListener<Any?>,
    SourceState.Output.SurfaceListener,
    DaemonRequest.Callback,
    Predicate<Any?>,
    FutureAdapter.Resolver,
    Executable<Any?>,
    ListenerSet.Event<Any?>,
    ProgressiveMediaExtractor.Factory,
    io.bidmachine.util.Executable<Any?>,
    BasicMessageChannel.MessageHandler<Any?>,
    PlatformVideoViewFactory.VideoPlayerProvider {
    /**
     * Ignores lookup and returns target itself, so every call yields the same instance rather than
     * building a new one.
     */
    override fun create(lookup: ComponentLookup?): Any {
        return target as ComponentInstance
    }

    /**
     * Hands the completer to whichever code will later resolve the future, then returns a fixed
     * string; the outcome reaches the caller through the completer, not through this return value.
     */
    override fun attachCompleter(completer: FutureAdapter.Completer): Any {
        when (kind) {
            6 -> {
                (target as AtomicReference<Any?>).set(completer)
                return "mReleasedFuture"
            }

            else -> {
                val adapter = target as CameraController
                try {
                    // The completer travels inside the runnable, so the work run on the camera
                    // executor is what resolves the future.
                    adapter.executor.execute(DispatchRunnable(4, adapter, completer))
                } catch (e: RejectedExecutionException) {
                    // A shut-down executor rejects the task, so the future is failed at once
                    // instead of being left pending forever.
                    completer.setException(RuntimeException("Unable to check if MeteringRepeating is attached. Camera executor shut down."))
                }
                return "isMeteringRepeatingAttached"
            }
        }
    }

    override fun setSurface(surface: Surface) {
        (target as SourceHelper).attachSurface(surface)
    }

    /**
     * Builds the extractor from the ExtractorsFactory held in target together with the given
     * player id.
     */
    override fun createProgressiveMediaExtractor(playerId: PlayerId): ProgressiveMediaExtractor {
        return ProgressiveMediaSource.Factory.a(target as ExtractorsFactory, playerId)
    }

    /**
     * Kind 7 stores o as the device builder's hwv value and needs a String; every other kind
     * passes o to the rendering controller.
     */
    override fun execute(o: Any?) {
        when (kind) {
            7 -> (target as Context.Device.Builder).setHwv(o as String)
            else -> (target as io.bidmachine.rendering.internal.controller.b).i(o as io.bidmachine.rendering.internal.controller.e_2)
        }
    }

    override fun getVideoPlayer(textureId: Long): VideoPlayer? {
        // LongSparseArray returns null for a texture id with no entry, so an unregistered id gives
        // null rather than throwing.
        return (target as LongSparseArray<*>).get(textureId) as VideoPlayer?
    }

    override fun invoke(o: Any?) {
        // Kind 0 replays both fields of a PlaybackStatus to a Playback.Listener; any other kind
        // gives the state and listener to SimpleBasePlayer.
        when (kind) {
            0 -> {
                val args = target as PlaybackStatus
                (o as Playback.Listener).onPlayerStateChanged(args.playWhenReady, args.playbackState)
            }

            else -> SimpleBasePlayer.f0(target as SimpleBasePlayer.State, o as Player.Listener)
        }
    }

    override fun onCompleted(response: GraphResponse) {
        ContextCreateDialog.a(target as ContextCreateDialog, response)
    }

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        // Kind 11 serves the Firebase Auth channel; every other kind is routed to the image picker
        // API.
        when (kind) {
            11 -> GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi.v(target as GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi, message, reply)
            else -> Messages.ImagePickerApi.d(target as Messages.ImagePickerApi, message, reply)
        }
    }

    override fun onSuccess(o: Any?) {
        val launcher = target as SavePasswordLauncher
        val hiddenActivity = HiddenActivity.c
        // The success value is passed to the launcher unchanged.
        launcher.invoke(o)
    }

    override fun test(o: Any?): Boolean {
        // The match is decided by BannerCsmAdLoader from the string in target and the banner
        // event; o must be an SMABannerNetworkEvent.
        return BannerCsmAdLoader.b(target as String, o as SMABannerNetworkEvent)
    }
}
