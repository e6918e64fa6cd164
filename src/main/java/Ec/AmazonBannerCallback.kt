/*
 * Receives the Amazon bid result for one banner, hands it to the MAX ad view, starts the MAX load,
 * and then reports how long the Amazon request took.
 */
package Ec

import ads.bridge.BannerAdListener
import ads.log.AdsLog
import android.os.SystemClock
import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdResponse

class AmazonBannerCallback(val banner: BannerAdListener, val loadStartTime: Long) :
    DTBAdCallback {

    /**
     * A failure still starts the MAX load, with the error attached, so the banner loads whether or
     * not the Amazon bid succeeded. If adView is null, nothing loads but the result is still
     * reported.
     */
    override fun onFailure(adError: AdError) {
        AdsLog.info("BannerAd", "Amazon:Oops banner ad load has failed: ${adError.message}")
        banner.adView?.let {
            it.setLocalExtraParameter("amazon_ad_error", adError)
            it.loadAd()
        }
        // loadStartTime must come from SystemClock.elapsedRealtime for this difference to be
        // meaningful; for example, a start of 10000 and a call at 10350 reports 350 ms.
        banner.reportAmazonRequest(SystemClock.elapsedRealtime() - loadStartTime, false)
    }

    override fun onSuccess(dtbAdResponse: DTBAdResponse) {
        AdsLog.info("BannerAd", "Amazon BannerAd load success")
        banner.adView?.let {
            it.setLocalExtraParameter("amazon_ad_response", dtbAdResponse)
            it.loadAd()
        }
        banner.reportAmazonRequest(SystemClock.elapsedRealtime() - loadStartTime, true)
    }

}
