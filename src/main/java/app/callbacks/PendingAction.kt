/*
 * Runs one of several actions chosen by actionType, casting target and secondary to the types that
 * action expects, so a mismatched pairing fails with ClassCastException. Type 0 answers a method
 * call with the stored purpose consents, and every other type forwards both objects to a library
 * function.
 */
package app.callbacks

import com.applovin.impl.l2_2
import com.applovin.sdk.AppLovinBidTokenCollectionListener
import com.google.android.gms.tasks.TaskCompletionSource
import com.inmobi.media.Yb_2
import com.inmobi.media.tc
import com.smaato.sdk.video.vast.tracking.VastErrorTracker
import io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener
import io.bidmachine.media3.exoplayer.audio.AudioSink
import io.bidmachine.media3.exoplayer.offline.DownloadService
import io.bidmachine.media3.exoplayer.video.CompositingVideoSinkProvider
import io.bidmachine.media3.exoplayer.video.VideoSink
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthPlugin
import android.preference.PreferenceManager

class PendingAction(
  val actionType: Int,
  val target: Any?,
  val secondary: Any?,
): Runnable {

  override fun run() {
    when(actionType) {
      0 -> {
        val result = secondary as MethodChannel.Result
        val activity = (target as PlatformDataPlugin).activity
        // IABTCF_PurposeConsents is the IAB TCF preference key for per-purpose consent. With no
        // activity there are no preferences, and a missing key also reads as an empty string, so
        // Dart always receives a string and never null.
        val consentPrefs = if (activity != null) PreferenceManager.getDefaultSharedPreferences(activity) else null
        result.success(consentPrefs?.getString("IABTCF_PurposeConsents", "") ?: "")
      }
      1 -> tc.a(
        target as tc,
        secondary as Yb_2
      )
      2 -> l2_2.o(
        target as AppLovinBidTokenCollectionListener,
        secondary as String
      )
      3 -> VastErrorTracker.a(
        target as VastErrorTracker,
        secondary as String
      )
      4 -> AudioRendererEventListener.EventDispatcher.l(
        target as AudioRendererEventListener.EventDispatcher,
        secondary as AudioSink.AudioTrackConfig
      )
      5 -> DownloadService.b.a(
        target as DownloadService.b,
        secondary as DownloadService
      )
      6 -> CompositingVideoSinkProvider.f_2.d(
        target as CompositingVideoSinkProvider.f_2,
        secondary as VideoSink.Listener
      )
      else -> FlutterFirebaseAuthPlugin.M(
        target as FlutterFirebaseAuthPlugin,
        secondary as TaskCompletionSource<Integer>
      )
    }
  }

}
