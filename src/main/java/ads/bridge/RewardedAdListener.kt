/*
 * Forwards the callbacks of one MAX rewarded ad to Flutter as named method calls on a
 * MethodChannel, tagging each with viewId. Construction registers the listener in the companion
 * registry. rewardedAd is assigned elsewhere and used here only to tag log lines with its ad unit
 * id. adState becomes 3 on load, 2 on a load or display failure, and returns to 0 on hide.
 * Display, click and reward events all share the adInfoMap payload, while revenue events go out as
 * onAdImpression with no viewId.
 */
package ads.bridge

import Ec.MaxAdHelper
import android.util.SparseArray
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import io.flutter.plugin.common.MethodChannel
import logging.Logger

class RewardedAdListener(val viewId: Int, val channel: MethodChannel) : MaxRewardedAdListener, MaxAdRevenueListener {

    companion object {
        /**
         * Entries are added on construction. A repeated viewId replaces the earlier listener, and
         * this class never removes entries itself.
         */
        val instances = SparseArray<RewardedAdListener>()
    }

    /**
     * While this is null, the log prefix prints as "[null]".
     */
    var rewardedAd: MaxRewardedAd? = null
    // 0 = initial or hidden, 2 = failed, 3 = loaded
    var adState = 0
    var amazonBidAllowed = true

    init {
        instances.put(viewId, this)
    }

    /**
     * The three log helpers differ only in log level. All of them prefix the message with the ad
     * unit id.
     */
    fun logRewardedInfo(message: String) {
        Logger.i("RewardedAd", "[${rewardedAd?.adUnitId}] $message")
    }

    fun logRewardedError(message: String) {
        Logger.e("RewardedAd", "[${rewardedAd?.adUnitId}] $message")
    }

    fun logRewardedDebug(message: String) {
        Logger.d("RewardedAd", "[${rewardedAd?.adUnitId}] $message")
    }

    override fun onAdLoaded(ad: MaxAd) {
        // Falls back to "unknown" when the waterfall or its name is missing, or when walking it
        // throws.
        var waterfallName = "unknown"
        try{
            ad.waterfall?.apply {
                logRewardedDebug("Waterfall Name: $name and Test Name: $testName")
                logRewardedDebug("Waterfall latency was: $latencyMillis milliseconds")
                for (networkResponse in networkResponses) {
                    val mediatedNetwork = networkResponse.mediatedNetwork
                    val latency = networkResponse.latencyMillis
                    val credentials = networkResponse.credentials
                    val error = networkResponse.error
                    logRewardedDebug("Network -> $mediatedNetwork...latency: $latency...credentials: $credentials milliseconds...error: $error")
                }
                waterfallName = name ?: "unknown"
            }
        }catch (th: Throwable) {
            logRewardedError("onAdLoadFailed error: ${th.message}")
        }
        // The loaded payload carries only the waterfall name, with no revenue or network data.
        val map = mapOf(
            "ad_waterfall_name"  to (waterfallName))
        adState = 3
        channel.invokeMethod("onRewardedVideoAdLoaded", MaxAdHelper.createParamsWithMap(viewId, map))
    }

    /**
     * There is no check on adState here, so a failure that arrives after a load still overwrites
     * state 3 with 2 and is reported.
     */
    override fun onAdLoadFailed(adUnitId: String, err: MaxError) {
        var waterfallName = "unknown"
        try {
            err.waterfall?.apply {
                logRewardedDebug("Waterfall Name: $name and Test Name: $testName")
                logRewardedDebug("Waterfall latency was: $latencyMillis milliseconds")
                for (networkResponse in networkResponses) {
                    val mediatedNetwork = networkResponse.mediatedNetwork
                    val latency = networkResponse.latencyMillis
                    val credentials = networkResponse.credentials
                    val adUnitError = networkResponse.error
                    logRewardedDebug("Network -> $mediatedNetwork...latency: $latency...credentials: $credentials milliseconds...error: $adUnitError")
                }
                waterfallName = name ?: "unknown"

            }
        }catch (th: Throwable) {
            logRewardedError("onAdLoadFailed error: ${th.message}")
        }
        adState = 2
        // The unit name comes from the callback's adUnitId argument, not from rewardedAd.
        channel.invokeMethod("onRewardedVideoAdLoadFailed",  MaxAdHelper.createParamsWithMap(
            viewId, mapOf(
                "ad_error_code"  to (err.code),
                "ad_unit_name" to (adUnitId),
                "ad_waterfall_name" to (waterfallName),
            )
        ))
        logRewardedInfo("onAdLoadFailed $err")
    }

    override fun onAdDisplayed(ad: MaxAd) {
        // The same adInfoMap shape is sent for display, click and reward, so Flutter receives
        // identical fields for all three.
        val map = MaxAdHelper.adInfoMap(ad)
        channel.invokeMethod("onRewardedVideoAdDisplayed", MaxAdHelper.createParamsWithMap(viewId, map))
        logRewardedInfo("onAdDisplayed $map")
    }

    override fun onAdClicked(ad: MaxAd) {
        channel.invokeMethod("onRewardedVideoAdClicked", MaxAdHelper.createParamsWithMap(viewId, MaxAdHelper.adInfoMap(ad)))
        logRewardedInfo("onAdClicked")
    }

    override fun onAdHidden(ad: MaxAd) {
        // Hiding resets to 0, the same value as before any load, so adState alone cannot tell a
        // dismissed ad from one never loaded.
        adState = 0
        channel.invokeMethod("onRewardedVideoAdHidden", MaxAdHelper.createParams(viewId))
        logRewardedInfo("onAdHidden")
    }

    override fun onAdDisplayFailed(ad: MaxAd, err: MaxError) {
        adState = 2
        channel.invokeMethod("onRewardedVideoAdDisplayFailed", MaxAdHelper.createParamsWithMap(viewId, mapOf(
            "ad_error_code"       to  (err.code),
            "ad_format"        to  (ad.format?.label ?: ""),
            "ad_source"              to  (ad.networkName ?: ""),
            "ad_unit_name"            to  (ad.adUnitId ?: ""),
            "ad_creative_id"        to  (ad.creativeId ?: ""),
            "ad_network_name"        to  (ad.networkName ?: ""),
        )))
        logRewardedInfo("onAdDisplayFailed $err")
    }

    /**
     * The reward argument is not forwarded. Flutter receives only the ad info map, not the reward
     * itself.
     */
    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        channel.invokeMethod("onRewardedVideoUserRewarded", MaxAdHelper.createParamsWithMap(viewId, MaxAdHelper.adInfoMap(ad)))
        logRewardedInfo("onUserRewarded")
    }

    override fun onAdRevenuePaid(ad: MaxAd) {
        logRewardedInfo("REWARDED onAdRevenuePaid")
        // This revenue event carries no viewId, only the payload built from the ad.
        channel.invokeMethod("onAdImpression", mapOf("payload" to MaxAdHelper.toAdPayload(ad)))
    }
}
