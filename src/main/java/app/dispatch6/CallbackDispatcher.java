/*
 * Wraps one target object and an integer kind, and implements several unrelated callback
 * interfaces so one class can act as a click callback, listener-set event, predicate, lazy value
 * or message-channel handler. Each entry point casts the target to the type it expects and hands
 * it, with the call's argument, to a helper method. Only invoke and onMessage read kind. The other
 * entry points ignore it, so the target's type must match whichever interface the caller uses, or
 * the cast throws ClassCastException.
 */
package app.dispatch6;

import com.google.android.exoplayer2.u_2;
import com.smaato.sdk.core.ub.AdMarkup;
import com.smaato.sdk.core.ub.UbCache;
import com.smaato.sdk.core.ub.UbId;
import com.smaato.sdk.core.util.fi.Predicate;

import io.bidmachine.iab.utils.IabClickCallback;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.util.SafeExecutable;
import io.bidmachine.utils.lazy.LazyValue;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.camerax.CameraXLibraryPigeonInstanceManager;
import io.flutter.plugins.camerax.CameraXLibraryPigeonInstanceManagerApi;
import io.flutter.plugins.camerax.GeneratedCameraXLibrary;
import io.flutter.plugins.camerax.PigeonApiMeteringPoint;
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth;
import io.flutter.plugins.googlesignin.Messages;
import io.flutter.plugins.webviewflutter.PigeonApiGeolocationPermissionsCallback;
import io.flutter.plugins.webviewflutter.PigeonApiWebView;

public final class CallbackDispatcher implements media.CameraSurfaceProvider.CameraSurfaceListener, SafeExecutable, ListenerSet.Event, Predicate, LazyValue, BasicMessageChannel.MessageHandler {
	// Selects which wrapped target the shared entry points forward to.
	public final int kind;
	public final Object target;

	/**
	 * Any kind value is accepted; values that no switch names fall through to the default branch
	 * of invoke or onMessage.
	 */
	public CallbackDispatcher(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onExecute(Object value) {
		// The argument must be a Boolean (or null) for the cast to succeed.
		io.bidmachine.ads.networks.mraid.e_2.c((IabClickCallback)target, (Boolean)value);
	}

	@Override
	public final void invoke(Object listener) {
		// Kind 1 passes the target's O field to the listener as its available commands. Every
		// other kind, including 6 to 12, takes the default branch.
		switch (kind) {
		case 1:
			{
				((u_2.c_2)listener).onAvailableCommandsChanged(((com.google.android.exoplayer2.j_2)target).O);
				break;
			}
		default:
			{
				// Here the target must be a SimpleBasePlayer.State and the listener a
				// Player.Listener.
				SimpleBasePlayer.f((SimpleBasePlayer.State)target, (Player.Listener)listener);
				break;
			}
		}
	}

	@Override
	public final boolean test(Object markup) {
		// The incoming object must be an AdMarkup, and the target a UbId.
		return UbCache.b((UbId)target, (AdMarkup)markup);
	}

	@Override
	public final Object get() {
		// A new result is computed on each call, because nothing here stores it.
		return io.bidmachine.ads.networks.adaptiverendering.f_2.f((Rendering.CacheType)target);
	}

	@Override
	public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
		// Kinds 6 to 12 each route the message and reply to a different channel API; for example,
		// kind 9 goes to the Firebase auth host API. Any other kind, including 1, goes to the web
		// view handler.
		switch (kind) {
		case 6:
			((CameraXLibraryPigeonInstanceManagerApi.Companion)null).b((CameraXLibraryPigeonInstanceManager)target, message, reply);
			break;
		case 7:
			GeneratedCameraXLibrary.CaptureRequestOptionsHostApi.a((GeneratedCameraXLibrary.CaptureRequestOptionsHostApi)target, message, reply);
			break;
		case 8:
			((PigeonApiMeteringPoint.Companion)null).a((PigeonApiMeteringPoint)target, message, reply);
			break;
		case 9:
			GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi.f((GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi)target, message, reply);
			break;
		case 10:
			Messages.GoogleSignInApi.b((Messages.GoogleSignInApi)target, message, reply);
			break;
		case 11:
			io.flutter.plugins.videoplayer.Messages.AndroidVideoPlayerApi.f((io.flutter.plugins.videoplayer.Messages.AndroidVideoPlayerApi)target, message, reply);
			break;
		case 12:
			((PigeonApiGeolocationPermissionsCallback.Companion)null).a((PigeonApiGeolocationPermissionsCallback)target, message, reply);
			break;
		default:
			((PigeonApiWebView.Companion)null).e((PigeonApiWebView)target, message, reply);
			break;
		}
	}
}
