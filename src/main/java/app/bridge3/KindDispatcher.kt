/*
 * Adapts one stored target to many callback interfaces, so a single object can be handed to ad,
 * player, Firestore, deferred-value and Flutter channel code. The integer kind chooses the branch
 * inside methods that serve several callers; every branch casts target and the argument to the
 * types it expects, so a kind paired with the wrong target type fails with ClassCastException when
 * the callback runs. attachResult, accept and execute ignore kind and always read target as one
 * fixed type. The two fields are set once at construction and never change.
 */
package app.bridge3

import app.camera.CameraSurfaceProvider
import app.datastore.ClientComponents
import app.datastore.ClientConfig
import app.datastore.ViewStateSource
import app.deferred.DeferredValue
import app.deferred.ValueProvider
import app.handles.Handle
import app.holders.Holder
import app.lists.ListChangeListener
import app.results.ResultSource
import app.dispatch7.AdSession
import app.tasks.Mapper
import app.tasks.TaskQueue
import com.applovin.impl.u2_2
import com.applovin.impl.y4_2
import com.google.android.exoplayer2.PlaybackException
import com.google.firebase.firestore.FirebaseFirestore
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.SimpleBasePlayer
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.rendering.ad.view.AdView
import io.bidmachine.rendering.model.PrivacySheetParams
import io.bidmachine.util.Executable
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.flutter.plugins.camerax.PigeonApiCamera2CameraInfo
import io.flutter.plugins.camerax.PigeonApiPendingRecording
import io.flutter.plugins.firebase.analytics.FirebaseAnalyticsHostApi
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.googlesignin.Messages
import io.flutter.plugins.webviewflutter.PigeonApiJavaScriptChannel
import io.flutter.plugins.webviewflutter.PigeonApiWebView

class KindDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) : ResultSource,
    CameraSurfaceProvider.Listener,
    Executable<Any?>,
    ListChangeListener,
    Mapper,
    ListenerSet.Event<Any?>,
    BasicMessageChannel.Reply<Any?>,
    BasicMessageChannel.MessageHandler<Any?>,
    DeferredValue.Callback {

    /**
     * Builds a kind-1 dispatcher with the playback exception as target, so each AdSession passed
     * to invoke receives that exception through its error callback.
     */
    constructor(event: AdSession.Event?, target: PlaybackException?) : this(target, 1)

    override fun invoke(p1: Any?) {
        // Kind 1 reports the stored exception to the session; any other kind, such as 0 or 2,
        // treats target as a player state and hands it with the listener to the static player
        // handler.
        when (kind) {
            1 -> (p1 as AdSession).onPlayerError(target as PlaybackException)
            else -> SimpleBasePlayer.i(target as SimpleBasePlayer.State, p1 as Player.Listener)
        }
    }

    /**
     * Kind 3 passes both values to a static helper; every other kind builds a new ViewStateSource
     * that uses the given task queue.
     */
    override fun apply(p1: Any?): Any? = when (kind) {
        3 -> u2_2.y(target as u2_2, p1 as y4_2)
        else -> {
            val firestore = target as FirebaseFirestore
            val queue = p1 as TaskQueue
            // The settings snapshot, the config made from it and the components derived from the
            // same settings all come from one synchronized region on the Firestore instance's lock
            // object.
            synchronized(firestore.k) {
                val settings = firestore.j
                // The config combines two fields of the Firestore instance with two fields of that
                // settings snapshot.
                val config = ClientConfig(firestore.c, firestore.d, settings.a, settings.b)
                ViewStateSource(
                    firestore.b,
                    config,
                    firestore.e,
                    firestore.f,
                    queue,
                    firestore.l,
                    firestore.a.apply(settings) as ClientComponents
                )
            }
        }
    }

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        // Each listed kind forwards the message and its reply to one channel API's static handler;
        // kind 8, or any value not listed, falls through to the WebView handler.
        when (kind) {
            7 -> PigeonApiCamera2CameraInfo.Companion.b(
                target as PigeonApiCamera2CameraInfo,
                message,
                reply
            )

            9 -> FirebaseAnalyticsHostApi.Companion.d(
                target as FirebaseAnalyticsHostApi,
                message,
                reply
            )

            10 -> GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi.b(
                target as GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi,
                message,
                reply
            )

            11 -> Messages.GoogleSignInApi.a(target as Messages.GoogleSignInApi, message, reply)
            12 -> io.flutter.plugins.videoplayer.Messages.VideoPlayerInstanceApi.a(
                target as io.flutter.plugins.videoplayer.Messages.VideoPlayerInstanceApi,
                message,
                reply
            )

            13 -> PigeonApiJavaScriptChannel.Companion.a(
                target as PigeonApiJavaScriptChannel,
                message,
                reply
            )

            else -> PigeonApiWebView.Companion.b(target as PigeonApiWebView, message, reply)

        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun reply(o: Any?) {
        // Kind 6 expects target to be a reply object; every other kind expects a one-argument
        // function and passes the received value to it.
        when (kind) {
            6 -> GeneratedCameraXLibrary.ExposureStateFlutterApi.a(
                target as GeneratedCameraXLibrary.ExposureStateFlutterApi.Reply<Void>,
                o
            )

            else -> PigeonApiPendingRecording.a(o, target as Function1<Any?, Unit>)
        }
    }

    override fun attachResult(provider: ValueProvider) {
        val holder = target as Holder
        // Storing and activating happen under the holder's monitor, so code that locks the same
        // holder never sees a handle that is stored but not yet activated.
        synchronized(holder) {
            val handle = provider.get() as Handle?
            holder.handle = handle
            // A null from the provider clears the stored handle and skips activation.
            handle?.activate()
        }
    }

    /**
     * Whatever kind was given, target must be a SaveValueAction.
     */
    override fun accept(p1: Any?) {
        (target as SaveValueAction).invoke(p1)
    }

    override fun execute(adView: Any?) {
        // Target is always treated as privacy sheet parameters and shown through the given ad
        // view.
        AdView.b.a(adView as AdView, target as PrivacySheetParams)
    }
}
