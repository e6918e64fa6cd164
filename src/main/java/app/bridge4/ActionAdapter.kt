/*
 * Lets one object serve several callback interfaces: each method casts the stored target to the
 * type it needs and forwards the call to it. Only onMessage looks at tag. Every other method has
 * one implementation and ignores tag. Each cast uses as, so a target of the wrong type fails with
 * ClassCastException when that method is called, not when the adapter is built.
 */
package app.bridge4

import camera.CameraRelease

import com.explorestack.protobuf.adcom.Context

import functions.ValueFunction

import futures.FutureAdapter

import guru.core.analytics.impl.a_2

import io.bidmachine.Executable
import io.bidmachine.ads.networks.gam_dynamic.InternalAd
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.exoplayer.T_2
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.flutter.plugins.camerax.PigeonApiCameraIntegerRange
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore
import io.flutter.plugins.inapppurchase.Messages
import io.flutter.plugins.webviewflutter.PigeonApiSslErrorHandler

import work.IndexedTask

/** Adapts one captured target to several callback interfaces; [tag] picks the call where a method is shared. */
class ActionAdapter(
	@JvmField val target: Any,
	@JvmField val tag: Int
) : ValueFunction,
	Executable<String>,
	LazyValue<Any?>,
	ListenerSet.Event<Any?>,
	BasicMessageChannel.MessageHandler<Any?>,
	FutureAdapter.Resolver {

	/**
	 * Queues an IndexedTask holding the release and the completer on the release's executor, then
	 * returns a label made from the request counter. getAndIncrement yields the old value, so a
	 * counter at 0 gives "Release[request=0]" and leaves 1 for the next call.
	 */
	override fun attach(completer: FutureAdapter.Completer): Any {
		val release = target as CameraRelease
		release.executor.execute(IndexedTask(1, release, completer))
		return "Release[request=${release.releaseRequestCount.getAndIncrement()}]"
	}

	/**
	 * The invoke result is discarded, so apply reports true whenever the call returns without
	 * throwing.
	 */
	override fun apply(value: Any): Any {
		(target as a_2.c).invoke(value)
		return true
	}

	/**
	 * A null value is passed to setUa unchanged.
	 */
	override fun execute(value: String?) {
		(target as Context.Device.Builder).setUa(value)
	}

	override fun get(): Any? {
		val r = io.bidmachine.ads.networks.gam_dynamic.c_2.b(target as InternalAd)
		return r
	}

	override fun invoke(listener: Any?) {
		io.bidmachine.media3.exoplayer.D_2.n(target as T_2, listener as Player.Listener)
	}

	/**
	 * Tags 4 to 8 each select one host API handler, and any other tag falls through to the SSL
	 * error handler. For example, tag 7 sends the message and reply to the Firestore host API.
	 */
	override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
		when (tag) {
			4 -> GeneratedCameraXLibrary.LiveDataHostApi.b(target as GeneratedCameraXLibrary.LiveDataHostApi, message, reply)
			5 -> PigeonApiCameraIntegerRange.a(target as PigeonApiCameraIntegerRange, message, reply)
			6 -> GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi.c(target as GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi, message, reply)
			7 -> GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi.l(target as GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi, message, reply)
			8 -> Messages.InAppPurchaseApi.a(target as Messages.InAppPurchaseApi, message, reply)
			else -> PigeonApiSslErrorHandler.b(target as PigeonApiSslErrorHandler, message, reply)
		}
	}
}
