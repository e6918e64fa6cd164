package ads.bridge

import ads.log.AdsLog.info
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

/**
 * Hears that Google Mobile Ads, started after the AppLovin SDK, has initialized; it only logs it.
 */
class MobileAdsInitListener : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
        info("Ads", "MobileAds initialized")
    }
}
