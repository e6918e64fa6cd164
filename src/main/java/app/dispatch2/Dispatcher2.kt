/*
 * Adapts one delegate to many single-method interfaces: track-info and component factories, a
 * critical section, listener events, a login listener, a lazy value, a codec score provider, a
 * message handler and a predicate. Most methods cast delegate and forward to one call. Methods
 * with several targets switch on type, and the final else takes every unlisted value. Two methods
 * build values themselves. One create turns a track group into one info object per track. The
 * other create assembles a HeartBeatController from components looked up in a container.
 */
package app.dispatch2

import android.content.Context

import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment

import io.bidmachine.ads.networks.gam_dynamic.WaterfallLoader
import io.bidmachine.media3.common.Format
import io.bidmachine.media3.exoplayer.mediacodec.MediaCodecInfo
import io.bidmachine.media3.exoplayer.mediacodec.MediaCodecUtil
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.flutter.plugins.camerax.PigeonApiAnalyzer
import io.flutter.plugins.camerax.PigeonApiImageProxy
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.googlesignin.Messages
import io.flutter.plugins.webviewflutter.PigeonApiHttpAuthHandler
import io.flutter.plugins.webviewflutter.PigeonApiWebView

import java.util.concurrent.Executor

import components.ComponentContainer
import components.ComponentFactory
import components.Qualified
import exoplayer.PlaybackInfo
import exoutil.ExoListenerSet
import firebase.App
import heartbeat.HeartBeatConsumer
import heartbeat.HeartBeatController
import media.Player
import media.TrackGroup
import mediautil.ListenerSet
import platforminfo.UserAgentPublisher
import playback.PlaybackState
import rxfunctions.Predicate
import trackselection.TrackSelector
import transport.SynchronizationGuard
import transportstore.EventStore

// Shared callback; [type] selects which wrapped call is made for [delegate].
class Dispatcher2(
    @JvmField val delegate: Any,
    @JvmField val type: Int
) : Predicate<Any?>,
    TrackSelector.TrackInfo.Factory<TrackSelector.BasicTrackInfo>,
    SynchronizationGuard.CriticalSection<Any?>,
    ExoListenerSet.Event<Any?>,
    LoginClient.OnCompletedListener,
    LazyValue<Any?>,
    MediaCodecUtil.ScoreProvider<MediaCodecInfo>,
    BasicMessageChannel.MessageHandler<Any?>,
    ComponentFactory<Any>,
    ListenerSet.Event<Any?> {

    /**
     * Makes one BasicTrackInfo per track, pairing the track index with formatSupports at that
     * index and with the delegate's parameters. For a group of 3 tracks, indices 0, 1 and 2 give
     * three entries; an empty group gives none. formatSupports must have at least group.length
     * entries, or indexing throws.
     */
    override fun create(
        rendererIndex: Int,
        group: TrackGroup,
        formatSupports: IntArray
    ): com.google.common.collect.n_2<TrackSelector.BasicTrackInfo> {
        val sharedInstance = com.google.common.collect.g_2.c
        val builder = com.google.common.collect.g_2.a_2<TrackSelector.BasicTrackInfo>()
        for (trackIndex in 0 until group.length) {
            val formatSupport = formatSupports[trackIndex]
            // The cast runs on each pass, so a delegate that is not TrackSelector.Parameters fails
            // at the first track. An empty group never performs the cast.
            val parameters = delegate as TrackSelector.Parameters
            builder.c(TrackSelector.BasicTrackInfo(rendererIndex, group, trackIndex, parameters, formatSupport))
        }
        return builder.i()
    }

    /**
     * Five dependencies come from the container: the Context, the App's persistence key, the set
     * of unqualified HeartBeatConsumer components, a UserAgentPublisher provider, and an Executor.
     * The Executor is looked up under the Qualified key held in delegate, so delegate must be that
     * key.
     */
    override fun create(container: ComponentContainer): Any {
        return HeartBeatController(
            container.get(Context::class.java), container.get(App::class.java).getPersistenceKey(),
            container.setOf(Qualified.unqualified(HeartBeatConsumer::class.java)),
            container.getProvider(UserAgentPublisher::class.java),
            container.getQualified(delegate as Qualified) as Executor
        )
    }

    /**
     * Runs the delegate EventStore's critical section and returns its result unchanged.
     */
    override fun execute(): Any? {
        return (delegate as EventStore).runCriticalSection()
    }

    /**
     * Type 5 needs an io.bidmachine.b delegate; every other type expects a WaterfallLoader.
     */
    override fun get(): Any? {
        return when (type) {
            5 -> io.bidmachine.b.d_2.b(delegate as io.bidmachine.b)
            else -> WaterfallLoader.e(delegate as WaterfallLoader)
        }
    }

    /**
     * delegate must be a Format. It is passed with info to MediaCodecUtil.b, and that call's value
     * becomes the score.
     */
    override fun getScore(info: MediaCodecInfo): Int {
        return MediaCodecUtil.b(delegate as Format, info)
    }

    /**
     * With type 3 the listener gets onIsPlayingChanged, using a value computed from the
     * PlaybackState delegate. Every other type treats the listener as Player.Listener and passes
     * the PlaybackInfo's suppression reason.
     */
    override fun invoke(listener: Any?) {
        when (type) {
            3 -> (listener as com.google.android.exoplayer2.u_2.c_2).onIsPlayingChanged(
                com.google.android.exoplayer2.j_2.s(
                    delegate as PlaybackState
                )
            )

            else -> (listener as Player.Listener).onPlaybackSuppressionReasonChanged(
                (delegate as PlaybackInfo).playbackSuppressionReason
            )
        }
    }

    override fun onCompleted(result: LoginClient.Result) {
        LoginFragment.c(delegate as LoginFragment, result)
    }

    /**
     * Types 8 to 14 each map to one host API. Anything else, including 0, goes to the web view
     * handler.
     */
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (type) {
            8 -> GeneratedCameraXLibrary.CameraHostApi.a(
                delegate as GeneratedCameraXLibrary.CameraHostApi, message, reply
            )

            9 -> PigeonApiAnalyzer.Companion.a(delegate as PigeonApiAnalyzer, message, reply)
            10 -> PigeonApiImageProxy.Companion.a(delegate as PigeonApiImageProxy, message, reply)
            11 -> GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi.n(
                delegate as GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi, message, reply
            )

            12 -> Messages.GoogleSignInApi.b(delegate as Messages.GoogleSignInApi, message, reply)
            13 -> io.flutter.plugins.videoplayer.Messages.AndroidVideoPlayerApi.c(
                delegate as io.flutter.plugins.videoplayer.Messages.AndroidVideoPlayerApi, message, reply
            )

            14 -> PigeonApiHttpAuthHandler.Companion.a(
                delegate as PigeonApiHttpAuthHandler, message, reply
            )

            else -> PigeonApiWebView.Companion.b(
                delegate as PigeonApiWebView, message, reply
            )
        }
    }

    /**
     * The invoke result is cast to Boolean, so a delegate that returns anything else throws.
     */
    override fun test(value: Any?): Boolean {
        val predicate = delegate as NonEmptyListFilter
        return predicate.invoke(value) as Boolean
    }
}
