/*
 * Adapts one target to further callback interfaces, including camera teardown, ad-adapter
 * initialization and future chaining. Every override casts target to what its branch needs, and
 * only map, reply and onMessage consult kind. PreferenceWriter uses an instance holding
 * ErrorLogger as the error callback of its key removal.
 */
package app.runtime

import androidx.work.q_2

import camera.CameraRegistry
import capture.FutureTaskSource

import com.applovin.impl.j4_2
import com.applovin.impl.y4_2
import com.applovin.mediation.adapter.MaxAdapter
import com.google.android.exoplayer2.u_2

import concurrent.TaskFutures
import events.ObserverMapper
import functions.ValueSetter
import futures.ResultFuture

import guru.core.analytics.impl.`AnalyticsWorker$d`

import io.bidmachine.Executable
import io.bidmachine.protobuf.sdk.Device
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.flutter.plugins.camerax.PigeonApiFocusMeteringActionBuilder
import io.flutter.plugins.camerax.PigeonApiVideoRecordEvent
import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi
import io.flutter.plugins.webviewflutter.PigeonApiCookieManager
import io.flutter.plugins.webviewflutter.PigeonApiWebSettingsCompat

import java.util.concurrent.ExecutionException

import player.PlaybackErrorHolder
import reactive.ExecutableCallback
import reactive.Mapper
import transforms.AsyncTransform

// kind selects which wrapped call this instance forwards to.
class EventForwarder(
	val target: Any?,
	val kind: Int,
) :
	ExecutableCallback,
	TaskFutures.TaskCallbackOwner,
	Mapper,
	AsyncTransform,
	ObserverMapper.Notification,
	MaxAdapter.OnCompletionListener,
	ValueSetter,
	Executable<Any?>,
	BasicMessageChannel.Reply<Any?>,
	BasicMessageChannel.MessageHandler<Any?> {

	/**
	 * Ignores kind. As the error callback of a preference removal, it passes the Throwable to
	 * ErrorLogger.
	 */
	override fun accept(value: Any?) {
		(target as ErrorLogger).invoke(value as Throwable)
	}

	override fun map(value: Any?): Any? = when (kind) {
		2 -> (target as `AnalyticsWorker$d`).invoke(value) as q_2.a_2
		else -> com.applovin.impl.sdk.ad.b.G(target as com.applovin.impl.sdk.ad.b, value as y4_2)
	}

	override fun attach(completer: TaskFutures.TaskCallback): Any {
		val registry = target as CameraRegistry
		// The completer is written while holding registry.lock, so it is never set at the same
		// time as other work under that lock. Returning from inside synchronized still releases
		// the lock, and the string is the value attach hands back.
		synchronized(registry.lock) {
			registry.deinitCompleter = completer
			return "CameraRepository-deinit"
		}
	}

	override fun execute(value: Any?) {
		(target as Device.Builder).setDevicename(value as String)
	}

	/**
	 * Delivers the error stored in the PlaybackErrorHolder target to each listener passed in.
	 */
	override fun invoke(listener: Any?) {
		(listener as u_2.c_2).onPlayerError((target as PlaybackErrorHolder).error)
	}

	override fun onCompletion(status: MaxAdapter.InitializationStatus?, errorMessage: String?) {
		com.applovin.impl.mediation.e_2.b(target as j4_2, status, errorMessage)
	}

	@Suppress("UNCHECKED_CAST")
	override fun reply(reply: Any?) {
		when (kind) {
			9 -> GeneratedCameraXLibrary.AnalyzerFlutterApi.b(
				target as GeneratedCameraXLibrary.AnalyzerFlutterApi.Reply<Void>, reply
			)
			else -> PigeonApiVideoRecordEvent.a(reply, target as Function1<Any?, Unit>)
		}
	}

	override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
		// Kinds 10, 11, 13 and 14 pick a specific handler. Kind 12 and any other value fall
		// through to the web-settings-compat handler.
		when (kind) {
			10 -> GeneratedCameraXLibrary.RecordingHostApi.b(
				target as GeneratedCameraXLibrary.RecordingHostApi, message, reply
			)
			11 -> PigeonApiFocusMeteringActionBuilder.Companion
				.c(target as PigeonApiFocusMeteringActionBuilder, message, reply)
			13 -> SharedPreferencesAsyncApi.Companion.k(target as SharedPreferencesAsyncApi, message, reply)
			14 -> PigeonApiCookieManager.Companion.d(target as PigeonApiCookieManager, message, reply)
			else -> PigeonApiWebSettingsCompat.Companion.a(target as PigeonApiWebSettingsCompat, message, reply)
		}
	}

	/**
	 * Blocks the calling thread on the wrapped future's get. Interruption or failure of that
	 * future propagates as the declared exceptions; only a completed result is cast to
	 * FutureTaskSource and asked to obtain the next future.
	 */
	@Throws(InterruptedException::class, ExecutionException::class)
	override fun apply(value: Any?): ResultFuture =
		((target as ResultFuture).get() as FutureTaskSource).obtain()
}
