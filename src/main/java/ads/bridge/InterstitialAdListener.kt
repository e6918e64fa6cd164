/*
 * Each InterstitialAdListener registers itself under interstitialId in the shared interstitials
 * SparseArray when constructed and receives AppLovin MAX interstitial callbacks for the ad stored
 * in interstitialAd. Every callback forwards an event to Dart over the MethodChannel, tagged with
 * interstitialId except for the revenue event, and the load, display-failure and hide callbacks
 * update adState. Log lines carry the unit id of interstitialAd.
 */
package ads.bridge

import Ec.MaxAdHelper
import android.util.SparseArray
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import io.flutter.plugin.common.MethodChannel
import logging.Logger2

class InterstitialAdListener(
    val interstitialId: Int,
    val channel: MethodChannel
) : MaxAdListener, MaxAdRevenueListener {
    companion object {
        /**
         * Registry keyed by interstitialId and filled by init; put replaces any earlier listener
         * registered with the same id.
         */
        val interstitials: SparseArray<InterstitialAdListener> = SparseArray()
    }

    var interstitialAd: MaxInterstitialAd? = null
    var adState: Int = 0 // 0= none or hidden, 2= failed, 3=loaded
    var amazonBidAllowed = true

    init {
        interstitials.put(interstitialId, this)
    }

    fun logInfo(message: String) {
        // The template prints null for the unit id until interstitialAd is assigned.
        Logger2.info("InterstitialAd", "[${interstitialAd?.adUnitId}] $message")
    }

    private fun logWarning(message: String) {
        Logger2.warning("InterstitialAd", "[${interstitialAd?.adUnitId}] $message")
    }

    fun logDebug(message: String) {
        Logger2.debug("InterstitialAd", "[${interstitialAd?.adUnitId}] $message")
    }

    override fun onAdDisplayed(ad: MaxAd) {
        // The ad info map is built once and reused for both the Dart event and the log line.
        val details = MaxAdHelper.adInfoMap(ad)
        channel.invokeMethod(
            "onInterstitialAdDisplayed",
            MaxAdHelper.createParamsWithMap(interstitialId, details)
        )
        logInfo("onAdDisplayed $details")
    }

    override fun onAdHidden(ad: MaxAd) {
        // Hiding resets adState to 0, the same value as before any load, so it reads 3 again only
        // after a new load.
        adState = 0 // hidden
        channel.invokeMethod("onInterstitialAdHidden", MaxAdHelper.createParams(interstitialId))
        logInfo("onAdHidden")
    }

    override fun onAdClicked(ad: MaxAd) {
        channel.invokeMethod(
            "onInterstitialAdClicked",
            MaxAdHelper.createParamsWithMap(interstitialId, MaxAdHelper.adInfoMap(ad))
        )
        logInfo("onAdClicked")
    }

    override fun onAdLoadFailed(adUnitId: String, err: MaxError) {
        // A null waterfall, or any exception while reading or logging it, gives "unknown", so the
        // failure event is still sent.
        val waterfallName: String = try {
            err.waterfall?.let { waterfall ->
                logDebug("Waterfall Name: ${waterfall.name} and Test Name: ${waterfall.testName}")
                logDebug("Waterfall latency was: ${waterfall.latencyMillis} milliseconds")
                for (networkResponse in waterfall.networkResponses) {
                    logDebug(
                        "Network -> ${networkResponse.mediatedNetwork}" +
                                "...latency: ${networkResponse.latencyMillis}" +
                                "...credentials: ${networkResponse.credentials}" +
                                " milliseconds...error: ${networkResponse.error}"
                    )
                }
                waterfall.name
            } ?: "unknown"
        } catch (ex: Throwable) {
            logWarning("onAdLoadFailed error: ${ex.message}")
            "unknown"
        }
        adState = 2 // fail
        logDebug("onAdLoadFailed[$adUnitId] ${err.message}")
        // Unlike the success event, the failure payload carries the ad unit id, taken from the
        // callback argument rather than from interstitialAd.
        channel.invokeMethod(
            "onInterstitialAdLoadFailed",
            MaxAdHelper.createParamsWithMap(
                interstitialId,
                mapOf(
                    "ad_error_code" to err.code,
                    "ad_unit_name" to adUnitId,
                    "ad_waterfall_name" to waterfallName
                )
            )
        )
    }

    override fun onAdLoaded(ad: MaxAd) {
        val waterfallName: String = try {
            ad.waterfall?.let { waterfall ->
                logDebug("Waterfall Name: ${waterfall.name} and Test Name: ${waterfall.testName}")
                logDebug("Waterfall latency was: ${waterfall.latencyMillis} milliseconds")
                for (networkResponse in waterfall.networkResponses) {
                    logDebug(
                        "Network -> ${networkResponse.mediatedNetwork}" +
                            "...latency: ${networkResponse.latencyMillis}" +
                            "...credentials: ${networkResponse.credentials}" +
                            " milliseconds...error: ${networkResponse.error}"
                    )
                }
                waterfall.name
            } ?: "unknown"
        } catch (ex: Throwable) {
            logWarning("onAdLoadFailed error: ${ex.message}")
            "unknown"
        }

        adState = 3 // loaded
        // The loaded event carries only the waterfall name, tagged with interstitialId.
        channel.invokeMethod(
            "onInterstitialAdLoaded",
            MaxAdHelper.createParamsWithMap(
                interstitialId,
                mapOf(
                    "ad_waterfall_name" to waterfallName,
                )
            )
        )
        logInfo("onAdLoaded")
    }

    override fun onAdDisplayFailed(ad: MaxAd, err: MaxError) {
        adState = 2 // fail
        // Nullable ad fields are sent as empty strings; networkName appears under both ad_source
        // and ad_network_name.
        channel.invokeMethod(
            "onInterstitialAdDisplayFailed",
            MaxAdHelper.createParamsWithMap(
                interstitialId,
                mapOf(
                    "ad_error_code" to err.code,
                    "ad_format" to (ad.format?.label ?: ""),
                    "ad_source" to (ad.networkName ?: ""),
                    "ad_unit_name" to (ad.adUnitId ?: ""),
                    "ad_creative_id" to (ad.creativeId ?: ""),
                    "ad_network_name" to (ad.networkName ?: ""),
                )
            )
        )
        logInfo("onAdDisplayFailed")
    }

    override fun onAdRevenuePaid(ad: MaxAd) {
        logInfo("INTERSTITIAL onAdRevenuePaid")
        // Revenue is sent as the shared onAdImpression event, carrying only the payload map and no
        // interstitialId.
        channel.invokeMethod("onAdImpression", mapOf("payload" to MaxAdHelper.toAdPayload(ad)))
    }
}
