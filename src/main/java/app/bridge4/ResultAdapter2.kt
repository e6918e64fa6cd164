/*
 * Adapts one captured target to several callback roles. The largest is then, which acts on a
 * finished remote config fetch task. On success, then resets the activated cache, deletes its
 * stored file, updates A/B experiments and publishes rollout state to subscribers, logging instead
 * of throwing when a step fails. The other methods cast target and forward to it. onMessage and
 * invoke choose a handler by tag.
 */
package app.bridge4

import android.util.Log

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.abt.AbtException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.smaato.sdk.core.util.fi.Predicate
import com.smaato.sdk.interstitial.csm.SMAInterstitialNetworkEvent
import com.smaato.sdk.interstitial.model.csm.InterstitialCsmAdLoader

import config.RemoteConfigClient

import functions.ValueFunction

import io.bidmachine.Executable
import io.bidmachine.media3.common.MediaMetadata
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector
import io.bidmachine.protobuf.sdk.Device
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.flutter.plugins.camerax.PigeonApiRecorder
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore
import io.flutter.plugins.inapppurchase.Messages
import io.flutter.plugins.webviewflutter.PigeonApiView

import org.json.JSONException

import rollouts.PublishTask

/** Adapts one captured target to several callback interfaces; [tag] picks the call where a method is shared. */
class ResultAdapter2(
	@JvmField val target: Any,
	@JvmField val tag: Int
) : ValueFunction,
	Continuation<Any?, Any?>,
	Predicate<Any?>,
	Executable<Boolean?>,
	ListenerSet.Event<Any?>,
	BasicMessageChannel.Reply<Any?>,
	BasicMessageChannel.MessageHandler<Any?> {

	/**
	 * The mapper's result is cast to List, so a non-list return throws ClassCastException.
	 */
	override fun apply(value: Any): Any {
		return (target as ListMapper).invoke(value) as List<*>
	}

	/**
	 * target must be a String and value a SMAInterstitialNetworkEvent. Both go to the loader
	 * helper.
	 */
	override fun test(value: Any?): Boolean {
		return InterstitialCsmAdLoader.c(target as String, value as SMAInterstitialNetworkEvent)
	}

	/**
	 * A null value fails the non-null Boolean cast before the builder is touched.
	 */
	override fun execute(value: Boolean?) {
		val r = value as Boolean
		(target as Device.Builder).setAirplane(r)
	}

	/**
	 * Returns true for any successful task, even when its result is null or publishing fails, and
	 * returns false otherwise. Each shared object is changed inside its own synchronized block.
	 */
	override fun then(task: Task<Any?>): Any? {
		val client = target as RemoteConfigClient
		if (task.isSuccessful) {
			val cache = client.activatedCache
			// Replaces the cached task with one already completed with null.
			synchronized(cache) {
				cache.cachedTask = Tasks.forResult(null)
			}
			val storage = cache.storage
			// Deletes the stored file under the storage lock.
			synchronized(storage) {
				storage.context.deleteFile(storage.fileName)
			}
			val result = task.result as com.google.firebase.remoteconfig.internal.b?
			if (result != null) {
				val experiments = result.d
				val tracker = client.experimentTracker
				// With no tracker, the experiment update is skipped. A JSON error is logged as an
				// error and an AbtException as a warning. Neither error stops publishing.
				if (tracker != null) {
					try {
						tracker.updateExperiments(RemoteConfigClient.toExperimentList(experiments))
					} catch (e: JSONException) {
						Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e)
					} catch (e: AbtException) {
						Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e)
					}
				}
				val publisher = client.rolloutsPublisher
				// State is built once and one PublishTask per subscriber is queued. If fromConfig
				// throws, no subscriber gets a task.
				try {
					val state = publisher.stateFactory.fromConfig(result)
					val subscribers = publisher.subscribers.iterator()
					while (subscribers.hasNext()) {
						publisher.executor.execute(PublishTask(0, subscribers.next(), state))
					}
				} catch (e: FirebaseRemoteConfigException) {
					Log.w("FirebaseRemoteConfig", "Exception publishing RolloutsState to subscribers. Continuing to listen for changes.", e)
				}
			} else {
				// Still returns true below.
				Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.")
			}
			return true
		}
		return false
	}

	@Suppress("UNCHECKED_CAST")
	override fun reply(value: Any?) {
		GeneratedCameraXLibrary.PendingRecordingFlutterApi.b(target as GeneratedCameraXLibrary.PendingRecordingFlutterApi.Reply<Void>, value)
	}

	/**
	 * Tags 7 to 10 select the recorder, auth interfaces, Firestore and in-app purchase handlers.
	 * Any other tag reaches the view handler.
	 */
	override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
		when (tag) {
			7 -> PigeonApiRecorder.a(target as PigeonApiRecorder, message, reply)
			8 -> GeneratedAndroidFirebaseAuth.GenerateInterfaces.a(target as GeneratedAndroidFirebaseAuth.GenerateInterfaces, message, reply)
			9 -> GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi.m(target as GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi, message, reply)
			10 -> Messages.InAppPurchaseApi.i(target as Messages.InAppPurchaseApi, message, reply)
			else -> PigeonApiView.c(target as PigeonApiView, message, reply)
		}
	}

	/**
	 * With tag 4, target must be MediaMetadata and listener a Player.Listener. Otherwise target
	 * must be an EventTime and listener an AnalyticsListener.
	 */
	override fun invoke(listener: Any?) {
		when (tag) {
			4 -> io.bidmachine.media3.exoplayer.D_2.p(target as MediaMetadata, listener as Player.Listener)
			else -> DefaultAnalyticsCollector.Z(target as AnalyticsListener.EventTime, listener as AnalyticsListener)
		}
	}
}
