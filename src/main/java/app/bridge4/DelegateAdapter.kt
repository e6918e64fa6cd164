/*
 * Wraps one captured target so it can act as a value consumer, SEI consumer, lazy value, listener
 * event, extractor factory, reply and message handler at once. Each method casts target to the
 * type its forwarded call needs. accept and onMessage branch on tag. attach posts work to the
 * camera control's executor and returns at once, so the completer is used on that executor's
 * thread, not on the caller's. The file-level suppression covers the generic casts of target and
 * value.
 */
@file:Suppress("UNCHECKED_CAST")

package app.bridge4

import android.content.Context
import bytes.ByteArrayReader
import camera.CameraControl2
import captions.CaptionUtil
import app.dispatch3.CallbackRunnable
import extractor.FragmentedExtractor
import functions.ValueConsumer
import futures.FutureAdapter
import io.bidmachine.BuildInfo
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.util.Consumer
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.exoplayer.T_2
import io.bidmachine.media3.exoplayer.analytics.PlayerId
import io.bidmachine.media3.exoplayer.source.ProgressiveMediaExtractor
import io.bidmachine.media3.exoplayer.source.ProgressiveMediaSource
import io.bidmachine.media3.extractor.ExtractorsFactory
import io.bidmachine.media3.extractor.text.CuesWithTiming
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.flutter.plugins.camerax.PigeonApiProcessCameraProvider
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore
import io.flutter.plugins.inapppurchase.Messages
import sei.SeiQueue

/** Adapts one captured target to several callback interfaces; [tag] picks the call where a method is shared. */
class DelegateAdapter(
	@JvmField val target: Any,
	@JvmField val tag: Int
) : ValueConsumer,
	SeiQueue.SeiConsumer,
	LazyValue<Any?>,
	ListenerSet.Event<Any?>,
	ProgressiveMediaExtractor.Factory,
	Consumer<Any?>,
	BasicMessageChannel.Reply<Any?>,
	BasicMessageChannel.MessageHandler<Any?>,
	FutureAdapter.Resolver {

	/**
	 * The returned string is only a label. The work and the completer go into the CallbackRunnable
	 * that is queued on the control's executor.
	 */
	override fun attach(completer: FutureAdapter.Completer): Any {
		val control = target as CameraControl2
		control.executor.execute(CallbackRunnable(6, control, completer))
		return "triggerAePrecapture"
	}

	/**
	 * Tag 0 passes value through untyped. Any other tag requires value to be a CuesWithTiming, and
	 * any other type fails the cast.
	 */
	override fun accept(value: Any?) {
		when (tag) {
			0 -> (target as AcceptCallback).invoke(value)
			else -> (target as com.google.common.collect.g_2.a_2).c(value as CuesWithTiming)
		}
	}

	/**
	 * Hands the timestamp and reader over together with the extractor's caption outputs as they
	 * are at the time of the call.
	 */
	override fun consume(presentationTimeUs: Long, data: ByteArrayReader) {
		CaptionUtil.consume(presentationTimeUs, data, (target as FragmentedExtractor).captionOutputs)
	}

	/**
	 * playerId is passed on together with the captured ExtractorsFactory.
	 */
	override fun createProgressiveMediaExtractor(playerId: PlayerId): ProgressiveMediaExtractor {
		return ProgressiveMediaSource.Factory.a(target as ExtractorsFactory, playerId)
	}

	override fun get(): Any? {
		val r = BuildInfo.a(target as Context)
		return r
	}

	/**
	 * The listener must be a Player.Listener, or the cast fails before the call.
	 */
	override fun invoke(listener: Any?) {
		io.bidmachine.media3.exoplayer.D_2.r(target as T_2, listener as Player.Listener)
	}

	/**
	 * Tags 7, 8 and 9 pick the camera provider, auth user and Firestore handlers. Any other tag,
	 * including 0, goes to the in-app purchase handler.
	 */
	override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
		when (tag) {
			7 -> PigeonApiProcessCameraProvider.a(target as PigeonApiProcessCameraProvider, message, reply)
			8 -> GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi.l(target as GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi, message, reply)
			9 -> GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi.j(target as GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi, message, reply)
			else -> Messages.InAppPurchaseApi.j(target as Messages.InAppPurchaseApi, message, reply)
		}
	}

	/**
	 * target must be the LiveData Flutter API reply, and value is forwarded as received.
	 */
	override fun reply(value: Any?) {
		GeneratedCameraXLibrary.LiveDataFlutterApi.a(target as GeneratedCameraXLibrary.LiveDataFlutterApi.Reply<Void>, value)
	}
}
