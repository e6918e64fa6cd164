/*
 * Adapts a single target to many callback interfaces from the media player, Flutter channels, Play
 * Services tasks and ad libraries, so one object can be passed wherever such a listener is
 * expected. Each override casts target, and usually the incoming value, to the type its branch
 * needs and forwards the call. A mismatched target and kind fails with ClassCastException only
 * when the callback fires. Only map, invoke, reply and onMessage consult kind.
 */
package app.runtime

import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.media3.common.PlaybackException

import adactions.ActivityRunnable
import adviews.InterstitialAdView
import analytics.WorkerResult
import apsevents.EventSeverity
import apsevents.EventType
import apslog.EventLogger

import com.amazon.aps.ads.activity.ApsInterstitialActivity
import com.amazon.device.ads.DTBAdMRAIDController
import com.amazon.device.ads.DTBAdView
import com.amazon.device.ads.DTBMRAIDCloseButtonListener
import com.amazon.device.ads.DtbOmSdkSessionManager
import com.applovin.impl.y4_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.iab.omid.library.amazon.adsession.FriendlyObstructionPurpose

import functions.ValueSetter

import guru.core.analytics.impl.`AnalyticsWorker$b`

import io.bidmachine.Executable
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.exoplayer.E_2
import io.bidmachine.protobuf.sdk.Device
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.flutter.plugins.camerax.PigeonApiFocusMeteringActionBuilder
import io.flutter.plugins.camerax.PigeonApiVideoCapture
import io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin
import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi
import io.flutter.plugins.webviewflutter.PigeonApiCookieManager
import io.flutter.plugins.webviewflutter.PigeonApiWebSettings

import java.lang.ref.Reference

import playback.ListenerList
import playerevents.ActionListener
import reactive.ExecutableCallback
import reactive.Mapper

// kind selects which wrapped call this instance forwards to.
class CallbackForwarder(
	val target: Any?,
	val kind: Int,
) :
	ExecutableCallback,
	Mapper,
	DTBMRAIDCloseButtonListener,
	ValueSetter,
	Executable<Any?>,
	ListenerSet.Event<Any?>,
	BasicMessageChannel.Reply<Any?>,
	BasicMessageChannel.MessageHandler<Any?>,
	OnCompleteListener<Any?>,
	ListenerList.ProgressHandler {

	/**
	 * Wraps a playback error with kind 13. invoke has no case for 13, so it takes the else branch
	 * and calls onPlayerError on each ActionListener with this error.
	 */
	constructor(eventInfo: ActionListener.EventInfo, error: PlaybackException) : this(error, 13)

	/**
	 * Ignores kind. PreferenceDelegate installs an instance holding the save error logger as the
	 * error callback of its scheduled write, so a Throwable from that write is handed to the
	 * logger here.
	 */
	override fun accept(value: Any?) {
		(target as SaveErrorLogger).invoke(value as Throwable)
	}

	override fun map(value: Any?): Any? = when (kind) {
		1 -> (target as `AnalyticsWorker$b`).invoke(value) as WorkerResult
		else -> com.applovin.impl.sdk.ad.b.y(target as com.applovin.impl.sdk.ad.b, value as y4_2)
	}

	override fun execute(value: Any?) {
		(target as Device.Builder).setAirplane(value as Boolean)
	}

	/**
	 * ListenerSet calls this once per listener. With kind 5 the E_2 target and the Player.Listener
	 * go to E_2.A; any other kind treats target as the PlaybackException to report.
	 */
	override fun invoke(listener: Any?) {
		when (kind) {
			5 -> E_2.A(target as E_2, listener as Player.Listener)
			else -> (listener as ActionListener).onPlayerError(target as PlaybackException)
		}
	}

	@Suppress("UNCHECKED_CAST")
	override fun reply(reply: Any?) {
		when (kind) {
			6 -> GeneratedCameraXLibrary.RecordingFlutterApi.a(
				target as GeneratedCameraXLibrary.RecordingFlutterApi.Reply<Void>, reply
			)
			else -> PigeonApiCookieManager.a(reply, target as Function1<Any?, Unit>)
		}
	}

	override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
		when (kind) {
			7 -> PigeonApiFocusMeteringActionBuilder.Companion
				.a(target as PigeonApiFocusMeteringActionBuilder, message, reply)
			8 -> PigeonApiVideoCapture.Companion.c(target as PigeonApiVideoCapture, message, reply)
			10 -> SharedPreferencesAsyncApi.Companion.e(target as SharedPreferencesAsyncApi, message, reply)
			else -> PigeonApiWebSettings.Companion.i(target as PigeonApiWebSettings, message, reply)
		}
	}

	/**
	 * Ignores kind and passes the MethodChannel.Result target and the finished Task to
	 * FlutterFirebaseCrashlyticsPlugin.h.
	 */
	override fun onComplete(task: Task<Any?>) {
		FlutterFirebaseCrashlyticsPlugin.h(target as MethodChannel.Result, task)
	}

	// Registers the close button as a friendly obstruction with the OM SDK session.
	override fun useCustomButtonUpdated() {
		val activity = target as ApsInterstitialActivity
		// The ActivityRunnable is queued on the main thread before the obstruction work, so it
		// runs later whether that work succeeds or throws.
		Handler(Looper.getMainLooper()).post(ActivityRunnable(activity, 0))
		try {
			// Nothing is registered when activity.c() is true or when any later link is null: the
			// reference, its cleared referent, the controller or the session manager.
			if (!activity.c()) {
				val reference: Reference<*>? = activity.c
				if (reference != null) {
					// If the referent is not an InterstitialAdView, this cast throws
					// ClassCastException, which the RuntimeException handler below catches and
					// logs.
					val view: DTBAdView? = reference.get() as InterstitialAdView?
					if (view != null) {
						val controller: DTBAdMRAIDController? = view.controller
						if (controller != null) {
							val sessionManager: DtbOmSdkSessionManager? = controller.dtbOmSdkSessionManager
							if (sessionManager != null) {
								sessionManager.addFriendlyObstruction(
									activity.findViewById<View>(2131362377),
									FriendlyObstructionPurpose.CLOSE_AD,
								)
							}
						}
					}
				}
			}
		} catch (e: RuntimeException) {
			// Failures are logged as FATAL exceptions and swallowed, so the caller never sees
			// them.
			EventLogger.logEvent(
				EventSeverity.FATAL,
				EventType.EXCEPTION,
				" OMSDK : Unable to add close icon as friendly obstruction on geometry change",
				e,
			)
		}
	}
}
