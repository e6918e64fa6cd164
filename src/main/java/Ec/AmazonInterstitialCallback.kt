/*
 * Forwards an Amazon bid outcome to the interstitial's MAX ad as a local extra, then loads that
 * ad.
 */
package Ec

import ads.bridge.InterstitialAdListener
import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdResponse

/**
 * Amazon bid callback that attaches the Amazon result to the interstitial ad
 * of [listener] and then starts loading that ad.
 */
class AmazonInterstitialCallback(
    val listener: InterstitialAdListener
) : DTBAdCallback {

    override fun onFailure(adError: AdError) {
        listener.logInfo("Amazon:Oops interstitial ad load has failed: ${adError.message}")
        // The ad is loaded on failure too, so loading proceeds without a bid; nothing happens
        // while interstitialAd is null.
        listener.interstitialAd?.setLocalExtraParameter("amazon_ad_error", adError)
        listener.interstitialAd?.loadAd()
    }

    override fun onSuccess(dtbAdResponse: DTBAdResponse) {
        listener.logDebug("Amazon InterstitialAd load success")
        listener.interstitialAd?.setLocalExtraParameter("amazon_ad_response", dtbAdResponse)
        listener.interstitialAd?.loadAd()
    }
}
