package ads.rewarded

import ads.bridge.RewardedAdListener
import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdResponse

/**
 * Whether the Amazon bid succeeds or fails, the MAX rewarded ad of the listener still loads, with the
 * Amazon result as a local extra parameter.
 */
class RewardedAmazonCallback(private val listener: RewardedAdListener) : DTBAdCallback {
    override fun onFailure(adError: AdError) {
        listener.logRewardedInfo("Amazon:Oops rewarded ad load has failed: ${adError.message}")
        load("amazon_ad_error", adError)
    }

    override fun onSuccess(dtbAdResponse: DTBAdResponse) {
        listener.logRewardedInfo("Amazon RewardedAd load success")
        load("amazon_ad_response", dtbAdResponse)
    }

    private fun load(key: String, value: Any) {
        listener.rewardedAd?.apply {
            setLocalExtraParameter(key, value)
            loadAd()
        }
    }
}
