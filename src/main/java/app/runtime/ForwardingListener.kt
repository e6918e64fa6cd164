/*
 * Forwards camera, preference, player and Flutter channel callbacks to one target, with kind
 * choosing the branch only in accept and onMessage. Built with a PreferenceWriter and kind 0, it
 * is the success callback of PreferenceDelegate's scheduled write.
 */
package app.runtime

import android.content.SharedPreferences

import cameraimpl.CameraController
import com.applovin.impl.y4_2
import functions.ValueSetter
import guru.core.analytics.impl.`AnalyticsWorker$a`
import io.bidmachine.Executable
import io.bidmachine.media3.exoplayer.E_2
import io.bidmachine.media3.exoplayer.ExoPlayerImplInternal
import io.bidmachine.protobuf.sdk.Device
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.flutter.plugins.camerax.PigeonApiVideoCapture
import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi
import io.flutter.plugins.webviewflutter.PigeonApiWebSettings
import reactive.ExecutableCallback

// kind selects which wrapped call this instance forwards to.
class ForwardingListener(
	val target: Any?,
	val kind: Int,
) : ExecutableCallback, ValueSetter, Executable<Any?>, ExoPlayerImplInternal.PlaybackInfoUpdateListener,
	BasicMessageChannel.MessageHandler<Any?> {

	// Re-applies the current session while the camera is open.
	fun reapplySessionIfOpened() {
		val controller = target as CameraController
		// The state check and the session update both run under the controller lock, so the state
		// cannot leave OPENED between them. In any other state the call does nothing.
		synchronized(controller.lock) {
			if (controller.state == CameraController.State.OPENED) {
				controller.updateSession(controller.currentSession)
			}
		}
	}

	override fun accept(value: Any?) {
		when (kind) {
			// Kind 0 is the success callback PreferenceDelegate installs. It casts the value to
			// SharedPreferences and hands it to PreferenceWriter, which stores the value or
			// removes the key.
			0 -> (target as PreferenceWriter).invoke(value as SharedPreferences)
			else -> (target as `AnalyticsWorker$a`).invoke(value)
		}
	}

	override fun map(value: Any?): Any? =
		com.applovin.impl.sdk.ad.b.E(target as com.applovin.impl.sdk.ad.b, value as y4_2)

	override fun execute(value: Any?) {
		(target as Device.Builder).setBatterysaver(value as Boolean)
	}

	override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
		// Kinds 6, 7 and 8 pick a specific handler; every other kind goes to the web settings
		// handler.
		when (kind) {
			6 -> GeneratedCameraXLibrary.RecorderHostApi.b(
				target as GeneratedCameraXLibrary.RecorderHostApi, message, reply
			)
			7 -> PigeonApiVideoCapture.Companion.b(target as PigeonApiVideoCapture, message, reply)
			8 -> SharedPreferencesAsyncApi.Companion.p(target as SharedPreferencesAsyncApi, message, reply)
			else -> PigeonApiWebSettings.Companion.k(target as PigeonApiWebSettings, message, reply)
		}
	}

	override fun onPlaybackInfoUpdate(update: ExoPlayerImplInternal.PlaybackInfoUpdate) {
		E_2.u(target as E_2, update)
	}
}
