/*
 * Gives one captured target several callback roles: web bridge listener, lazy value, string
 * setter, message handler, task completion listener and predicate. Each method casts target to the
 * type its call needs. get, onComplete and onMessage choose a branch by tag, and a tag that no
 * branch names takes the else branch.
 */
package app.bridge4

import android.net.Uri
import android.webkit.WebView

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface

import functions.WebSource

import io.bidmachine.AdRequest
import io.bidmachine.Executable
import io.bidmachine.ads.networks.gam_dynamic.InternalAd
import io.bidmachine.protobuf.sdk.Device
import io.bidmachine.utils.BMError
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.flutter.plugins.camerax.PigeonApiCaptureRequest
import io.flutter.plugins.camerax.PigeonApiRecording
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthPlugin
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth

import webbridge.WebViewBridge
import webbridge.WebViewCallback
import webbridge.WebViewInvocation

/** Adapts one captured target to several callback interfaces; [tag] picks the call where a method is shared. */
class CallbackAdapter2(
	@JvmField val target: Any,
	@JvmField val tag: Int
) : WebSource,
	WebViewBridge.WebViewBridgeListener,
	LazyValue<Any?>,
	Executable<String>,
	BasicMessageChannel.MessageHandler<Any?>,
	OnCompleteListener<Any?> {

	/**
	 * All five arguments reach the bridge interface unchanged.
	 */
	override fun onPostMessage(view: WebView, invocation: WebViewInvocation, sourceOrigin: Uri, isMainFrame: Boolean, callback: WebViewCallback) {
		(target as WebViewBridgeInterface).onHandleCallback(view, invocation, sourceOrigin, isMainFrame, callback)
	}

	/**
	 * A null value is handed straight to setTimezone.
	 */
	override fun execute(value: String?) {
		(target as Device.Builder).setTimezone(value)
	}

	/**
	 * With tag 2 the target must be a BMError. With any other tag it must be an InternalAd.
	 */
	override fun get(): Any? {
		val r = when (tag) {
			2 -> AdRequest.b(target as BMError)
			else -> InternalAd.h(target as InternalAd)
		}
		return r
	}

	/**
	 * With tag 8 the task and the auth Result go to the plugin's helper together. Every other tag
	 * calls success(null) on a MethodChannel.Result without reading the task's outcome.
	 */
	@Suppress("UNCHECKED_CAST")
	override fun onComplete(task: Task<Any?>) {
		when (tag) {
			8 -> FlutterFirebaseAuthPlugin.F(target as GeneratedAndroidFirebaseAuth.Result<Any?>, task)
			else -> (target as MethodChannel.Result).success(null)
		}
	}

	/**
	 * Tags 5, 6 and 7 pick the preview, capture-request and recording handlers. Any other tag goes
	 * to the TOTP secret handler.
	 */
	override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
		when (tag) {
			5 -> GeneratedCameraXLibrary.PreviewHostApi.e(target as GeneratedCameraXLibrary.PreviewHostApi, message, reply)
			6 -> PigeonApiCaptureRequest.a(target as PigeonApiCaptureRequest, message, reply)
			7 -> PigeonApiRecording.a(target as PigeonApiRecording, message, reply)
			else -> GeneratedAndroidFirebaseAuth.MultiFactorTotpSecretHostApi.b(target as GeneratedAndroidFirebaseAuth.MultiFactorTotpSecretHostApi, message, reply)
		}
	}

	/**
	 * The callback's return value is cast to Boolean, so a null or non-Boolean return throws
	 * instead of yielding false.
	 */
	override fun test(value: Any): Boolean {
		return (target as TestCallback).invoke(value) as Boolean
	}
}
