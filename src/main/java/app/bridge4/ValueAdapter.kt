/*
 * Makes one captured target usable as a camera future resolver, consumer, config continuation, ad
 * lifecycle listener, Boolean setter, lazy value, listener event and message handler. Each method
 * casts target to what its call needs. get and onMessage pick a branch by tag, while attach only
 * queues work on the camera control's executor and returns a label at once.
 */
package app.bridge4

import camera.CameraControl2

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.renlarix.sdk.AdController
import com.renlarix.sdk.AdLifecycleEvent
import com.renlarix.sdk.AdLifecycleEventListener
import com.renlarix.sdk.ExtendedAdType

import config.ConfigInfo

import functions.ValueConsumer

import futures.FutureAdapter

import io.bidmachine.Executable
import io.bidmachine.NetworkAdUnit
import io.bidmachine.internal.utils.visibility.VisibilityTrackerImpl
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.exoplayer.T_2
import io.bidmachine.protobuf.sdk.Device
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.flutter.plugins.camerax.PigeonApiCameraSelector
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore
import io.flutter.plugins.inapppurchase.Messages
import io.flutter.plugins.webviewflutter.PigeonApiView

import jobs.CompleterJob

/** Adapts one captured target to several callback interfaces; [tag] picks the call where a method is shared. */
class ValueAdapter(
	@JvmField val target: Any,
	@JvmField val tag: Int
) : ValueConsumer,
	Continuation<Any?, ConfigInfo?>,
	AdLifecycleEventListener,
	Executable<Boolean?>,
	LazyValue<Any?>,
	ListenerSet.Event<Any?>,
	BasicMessageChannel.MessageHandler<Any?>,
	FutureAdapter.Resolver {

	/**
	 * The CompleterJob receives the control and the completer. The returned string only names the
	 * operation.
	 */
	override fun attach(completer: FutureAdapter.Completer): Any {
		val control = target as CameraControl2
		control.executor.execute(CompleterJob(3, control, completer))
		return "cancelFocusAndMetering"
	}

	/**
	 * The consumed value goes to the callback unchanged.
	 */
	override fun accept(value: Any?) {
		(target as guru.core.analytics.impl.e_2).invoke(value)
	}

	// Ignores the incoming task and returns the result of the captured one.
	override fun then(task: Task<Any?>): ConfigInfo? {
		// Task.getResult throws if the captured task has not completed or failed, so it must have
		// finished successfully before then runs.
		return (target as Task<*>).result as ConfigInfo?
	}

	@Throws(Throwable::class)
	override fun onAdLifecycleEvent(event: AdLifecycleEvent, type: ExtendedAdType, map: MutableMap<*, *>?) {
		(target as AdController).onAdLifecycleEvent(event, type, map)
	}

	/**
	 * A null value fails the Boolean cast before setCharging is called.
	 */
	override fun execute(value: Boolean?) {
		val r = value as Boolean
		(target as Device.Builder).setCharging(r)
	}

	/**
	 * With tag 4 the target must be a NetworkAdUnit. Any other tag treats it as a String.
	 */
	override fun get(): Any? {
		val r = when (tag) {
			4 -> io.bidmachine.ads.networks.gam_dynamic.l_2.a(target as NetworkAdUnit)
			else -> VisibilityTrackerImpl.j(target as String)
		}
		return r
	}

	/**
	 * The listener must be a Player.Listener, or the cast fails before the call.
	 */
	override fun invoke(listener: Any?) {
		io.bidmachine.media3.exoplayer.D_2.v(target as T_2, listener as Player.Listener)
	}

	/**
	 * Tags 7 to 11 each pick one host API. Every other tag goes to the view handler. For example,
	 * tag 9 sends to the auth user handler.
	 */
	override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
		when (tag) {
			7 -> GeneratedCameraXLibrary.MeteringPointHostApi.b(target as GeneratedCameraXLibrary.MeteringPointHostApi, message, reply)
			8 -> PigeonApiCameraSelector.a(target as PigeonApiCameraSelector, message, reply)
			9 -> GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi.d(target as GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi, message, reply)
			10 -> GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi.d(target as GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi, message, reply)
			11 -> Messages.InAppPurchaseApi.b(target as Messages.InAppPurchaseApi, message, reply)
			else -> PigeonApiView.d(target as PigeonApiView, message, reply)
		}
	}
}
