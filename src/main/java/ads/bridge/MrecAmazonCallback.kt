/*
 * Amazon bid callback for an MREC: on success or failure it attaches the Amazon response or error
 * to the holder's MAX ad view as a local extra parameter, then starts the MAX load. Nothing
 * happens when adView is null.
 */
package ads.bridge

import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdResponse
import logging.Logger2

class MrecAmazonCallback(private val mrecHolder: MrecAdListener) : DTBAdCallback {
    override fun onFailure(adError: AdError) {
        Logger2.info(
            "MrecAd",
            "Amazon:Oops mrec ad load has failed: ${adError.message}"
        )
        mrecHolder.adView?.apply {
            setLocalExtraParameter("amazon_ad_error", adError)
            loadAd()
        }
    }

    override fun onSuccess(dtbAdResponse: DTBAdResponse) {
        Logger2.info("MrecAd", "Amazon MrecAd load success")
        mrecHolder.apply {
            adView?.apply {
                setLocalExtraParameter("amazon_ad_response", dtbAdResponse)
                loadAd()
            }
        }
    }
}
