/*
 * Packs a target object and an integer kind into one Runnable, so several unrelated deferred calls
 * share one class; run chooses the call by kind and casts target to the type that call expects.
 */
package app.dispatch5

import android.hardware.camera2.CameraDevice
import android.view.View
import androidx.fragment.app.E_2
import com.amazon.device.ads.DTBAdMRAIDInterstitialController
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.smaato.sdk.interstitial.view.InterstitialAdActivity
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView
import io.bidmachine.rendering.internal.view.f_2
import net.pubnative.lite.sdk.vpaid.helpers.FileLoader

class DispatchRunnable(val target: Any, val kind: Int): Runnable {
  override fun run() {
    // Any kind outside 0 to 6, negative values included, closes target as a CameraDevice, and a
    // target of the wrong type for its kind throws ClassCastException when run executes.
    when (kind) {
      0 -> VideoPlayerView.e(target as VideoPlayerView)
      1 -> E_2.c(View.INVISIBLE, target as ArrayList<View>)
      2 -> DTBAdMRAIDInterstitialController.h(target as DTBAdMRAIDInterstitialController)
      3 -> AppLovinNativeAdImpl.b(target as AppLovinNativeAdImpl)
      4 -> (target as InterstitialAdActivity).finish()
      5 -> f_2.g(target as f_2)
      6 -> FileLoader.b(target as FileLoader)
      else -> (target as CameraDevice).close()
    }
  }
}
