/*
 * Lets a single captured target act as an OkHttp listener factory, value function, string setter,
 * lazy value, listener event, message handler and reply. Each method casts target to the type its
 * call needs, and only onMessage branches on tag. The file-level suppression allows the unchecked
 * cast of target to a function type in reply.
 */
@file:Suppress("UNCHECKED_CAST")

package app.bridge4

import functions.ValueFunction

import io.bidmachine.Executable
import io.bidmachine.internal.utils.visibility.VisibilityTrackerImpl
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.exoplayer.T_2
import io.bidmachine.protobuf.sdk.Device
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.flutter.plugins.camerax.PigeonApiCameraSelector
import io.flutter.plugins.camerax.PigeonApiQualitySelector
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore
import io.flutter.plugins.inapppurchase.Messages
import io.flutter.plugins.webviewflutter.PigeonApiView
import io.flutter.plugins.webviewflutter.PigeonApiWebViewClient

import okhttp3.EventListener
import okhttp3.internal.connection.RealCall

/** Adapts one captured target to several callback interfaces; [tag] picks the call where a method is shared. */
class EventAdapter(
	@JvmField val target: Any,
	@JvmField val tag: Int
) : ValueFunction,
	EventListener.Factory,
	Executable<String>,
	LazyValue<Any?>,
	ListenerSet.Event<Any?>,
	BasicMessageChannel.MessageHandler<Any?>,
	BasicMessageChannel.Reply<Any?> {

	/**
	 * Ignores the call and returns the same listener for every RealCall, so any state in that
	 * listener is shared across all calls it observes.
	 */
	override fun a(call: RealCall): EventListener {
		return target as EventListener
	}

	/**
	 * The predicate's own result is discarded, and apply always returns true once invoke returns.
	 */
	override fun apply(value: Any): Any {
		(target as UnitToTruePredicate).invoke(value)
		return true
	}

	/**
	 * A null vendor string is handed to setGpuvendor as is.
	 */
	override fun execute(value: String?) {
		(target as Device.Builder).setGpuvendor(value)
	}

	/**
	 * target must be a String, which is passed to the visibility tracker helper.
	 */
	override fun get(): Any? {
		val r = VisibilityTrackerImpl.g(target as String)
		return r
	}

	override fun invoke(listener: Any?) {
		io.bidmachine.media3.exoplayer.D_2.z(target as T_2, listener as Player.Listener)
	}

	/**
	 * Tags 5 to 10 each select one host API. Any other tag reaches the view handler. For example,
	 * tag 10 routes to the in-app purchase API.
	 */
	override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
		when (tag) {
			5 -> GeneratedCameraXLibrary.MeteringPointHostApi.a(target as GeneratedCameraXLibrary.MeteringPointHostApi, message, reply)
			6 -> PigeonApiCameraSelector.b(target as PigeonApiCameraSelector, message, reply)
			7 -> PigeonApiQualitySelector.c(target as PigeonApiQualitySelector, message, reply)
			8 -> GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi.a(target as GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi, message, reply)
			9 -> GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi.f(target as GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi, message, reply)
			10 -> Messages.InAppPurchaseApi.e(target as Messages.InAppPurchaseApi, message, reply)
			else -> PigeonApiView.f(target as PigeonApiView, message, reply)
		}
	}

	/**
	 * The value comes first and the callback second here, the reverse of the other forwards.
	 * target must be a function that takes a Result of Unit.
	 */
	override fun reply(value: Any?) {
		PigeonApiWebViewClient.j(value, target as (Result<Unit>) -> Unit)
	}
}
