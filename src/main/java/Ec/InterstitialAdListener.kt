/*
 * Relays AppLovin MAX interstitial events to Flutter over a MethodChannel, with one listener per
 * numeric id registered in a shared SparseArray. Load and display callbacks update state and send
 * the id plus event details through MaxAdHelper, while revenue events go out as onAdImpression.
 * AmazonInterstitialCallback uses its interstitialAd and log helpers before it starts a load.
 */
package Ec

import android.util.SparseArray

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd

import io.flutter.plugin.common.MethodChannel

import logging.AdLogger

// com.applovin.mediation.MaxAdListener  +  MaxAdRevenueListener
class InterstitialAdListener(
    val id: Int,
    val channel: MethodChannel
) : MaxAdListener, MaxAdRevenueListener {

    var interstitialAd: MaxInterstitialAd? = null
    /**
     * state is 0 initially and after onAdHidden, 3 after onAdLoaded, and 2 after a load or display
     * failure.
     */
    var state: Int      = 0
    var isActive: Boolean = true

    /**
     * Registering in the constructor means a later listener with the same id replaces this one in
     * instances.
     */
    init { instances.put(id, this) }

    // ─── Helpers ──────────────────────────────────────────────────────────────
    fun logInfo(msg: String) {
        // Each helper prefixes the ad unit id; before interstitialAd is set, the prefix reads
        // [null].
        AdLogger.info(TAG, "[${interstitialAd?.adUnitId}] $msg")
    }

    fun logError(msg: String) {
        AdLogger.error(TAG, "[${interstitialAd?.adUnitId}] $msg")
    }

    fun logDebug(msg: String) {
        AdLogger.debug(TAG, "[${interstitialAd?.adUnitId}] $msg")
    }

    // ─── MaxAdListener ────────────────────────────────────────────────────────
    override fun onAdLoaded(ad: MaxAd) {
        // Waterfall reading sits in a try, so a failure there is only logged and the Flutter event
        // still goes out; waterfallInfo stays "unknown" when there is no waterfall or no name.
        var waterfallInfo = "unknown"
        try {
            val waterfall = ad.waterfall
            if (waterfall != null) {
                logDebug("Waterfall Name: ${waterfall.name} and Test Name: ${waterfall.testName}")
                logDebug("Waterfall latency was: ${waterfall.latencyMillis} milliseconds")
                for (info in waterfall.networkResponses) {
                    val mediatedNetwork = info.mediatedNetwork
                    val latencyMillis = info.latencyMillis
                    val credentials = info.credentials
                    val error = info.error
                    logDebug("Network -> $mediatedNetwork...latency: $latencyMillis...credentials: $credentials milliseconds...error: $error")
                }
                val name = waterfall.name
                if (name != null) waterfallInfo = name
            }
        } catch (e: Throwable) {
            logError("onAdLoadFailed error: ${e.message}")
        }
        val m = mapOf("ad_waterfall_name" to waterfallInfo)
        // state is set before invokeMethod, so it already reads 3 when the loaded event is sent.
        state = 3
        channel.invokeMethod("onInterstitialAdLoaded", MaxAdHelper.createParamsWithMap(id, m))
        logInfo("onAdLoaded")
    }

    override fun onAdLoadFailed(adUnitId: String, err: MaxError) {
        var waterfallInfo = "unknown"
        try {
            val waterfall = err.waterfall
            if (waterfall != null) {
                logDebug("Waterfall Name: ${waterfall.name} and Test Name: ${waterfall.testName}")
                logDebug("Waterfall latency was: ${waterfall.latencyMillis} milliseconds")
                for (info in waterfall.networkResponses) {
                    val mediatedNetwork = info.mediatedNetwork
                    val latencyMillis = info.latencyMillis
                    val credentials = info.credentials
                    val error = info.error
                    logDebug("Network -> $mediatedNetwork...latency: $latencyMillis...credentials: $credentials milliseconds...error: $error")
                }
                val name = waterfall.name
                if (name != null) waterfallInfo = name
            }
        } catch (e: Throwable) {
            logError("onAdLoadFailed error: ${e.message}")
        }
        // A failed load sends the MAX error code, the ad unit id from the callback and the
        // waterfall name; for example, a failure with no waterfall sends ad_waterfall_name
        // "unknown".
        state = 2
        logDebug("onAdLoadFailed[$adUnitId] ${err.message}")
        val errorParams = mapOf("ad_error_code" to err.code, "ad_unit_name" to adUnitId, "ad_waterfall_name" to waterfallInfo)
        channel.invokeMethod("onInterstitialAdLoadFailed", MaxAdHelper.createParamsWithMap(id, errorParams))
    }

    override fun onAdDisplayed(ad: MaxAd) {
        // Displayed and clicked events both send MaxAdHelper.adInfoMap(ad) along with the id.
        val adInfo = MaxAdHelper.adInfoMap(ad)
        channel.invokeMethod("onInterstitialAdDisplayed", MaxAdHelper.createParamsWithMap(id, adInfo))
        logInfo("onAdDisplayed $adInfo")
    }

    override fun onAdClicked(ad: MaxAd) {
        val adInfo = MaxAdHelper.adInfoMap(ad)
        channel.invokeMethod("onInterstitialAdClicked", MaxAdHelper.createParamsWithMap(id, adInfo))
        logInfo("onAdClicked")
    }

    override fun onAdHidden(ad: MaxAd) {
        // Hiding returns state to 0 and sends only the id.
        state = 0
        channel.invokeMethod("onInterstitialAdHidden", MaxAdHelper.createParams(id))
        logInfo("onAdHidden")
    }

    override fun onAdDisplayFailed(ad: MaxAd, err: MaxError) {
        state = 2
        // Null ad fields become empty strings; ad_source and ad_network_name both carry
        // networkName.
        val errorParams = mapOf("ad_error_code" to err.code, "ad_format" to (ad.format?.label ?: ""), "ad_source" to (ad.networkName ?: ""), "ad_unit_name" to (ad.adUnitId ?: ""), "ad_creative_id" to (ad.creativeId ?: ""), "ad_network_name" to (ad.networkName ?: ""))
        channel.invokeMethod("onInterstitialAdDisplayFailed", MaxAdHelper.createParamsWithMap(id, errorParams))
        logInfo("onAdDisplayFailed")
    }

    // ─── MaxAdRevenueListener ─────────────────────────────────────────────────
    override fun onAdRevenuePaid(ad: MaxAd) {
        logInfo("INTERSTITIAL onAdRevenuePaid")
        // The impression event carries only the payload, without the listener id.
        val payload = MaxAdHelper.toAdPayload(ad)
        channel.invokeMethod("onAdImpression", mapOf("payload" to payload))
    }

    // ─── companion ────────────────────────────────────────────────────────────
    companion object {
        /**
         * A process-wide registry keyed by id, filled by init.
         */
        val instances = SparseArray<InterstitialAdListener>()
        const val TAG = "InterstitialAd"
    }
}
