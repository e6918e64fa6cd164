/*
 * Reports AppLovin MAX MREC ad view events to Flutter over a MethodChannel, keeping one listener
 * per adId in a shared SparseArray. state follows the ad's lifecycle and decides whether a load
 * failure is reported, and MrecAdCallback loads adView after an Amazon bid.
 */
package Ec

import android.util.SparseArray

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView

import io.flutter.plugin.common.MethodChannel

import logging.AdLogger

// com.applovin.mediation.MaxAdViewAdListener  +  MaxAdRevenueListener
class MrecAdViewListener(val adId: Int, val channel: MethodChannel) :
    MaxAdViewAdListener, MaxAdRevenueListener {

    var alpha   = 0f
    var adView: MaxAdView?                                = null
    /**
     * state is 0 at first, 3 once loaded, 2 after a reported failure and 4 after the ad is hidden.
     */
    var state   = 0

    /**
     * This is a SparseArray set, so a second listener for the same adId replaces the first.
     */
    init { instances[adId] = this }

    var width   = 0f

    // ─── MaxAdListener ────────────────────────────────────────────────────────
    override fun onAdDisplayed(ad: MaxAd) {
        // Displayed sends revenue plus format, network and unit, with empty strings for nulls.
        val params = MaxAdHelper.createParamsWithMap(adId, mapOf(
            "ad_revenue"   to ad.revenue,
            "ad_format"    to (ad.format?.label  ?: ""),
            "ad_source"    to (ad.networkName    ?: ""),
            "ad_unit_name" to (ad.adUnitId       ?: "")
        ))
        channel.invokeMethod("onMrecAdDisplayed", params)
    }

    override fun onAdHidden(ad: MaxAd) {
        // Hiding sets 4 rather than 0, which also lifts the loaded guard in onAdLoadFailed.
        state = 4
        channel.invokeMethod("onMrecAdHidden", MaxAdHelper.createParamsOf(adId))
        AdLogger.debug("Ads", "onMrecAdHidden")
    }

    override fun onAdClicked(ad: MaxAd) {
        channel.invokeMethod("onMrecAdClicked", MaxAdHelper.createParamsOf(adId))
    }

    override fun onAdLoadFailed(adUnitId: String, err: MaxError) {
        // Once loaded, later failures are dropped: loaded then failed leaves state 3 and sends
        // nothing, while hidden then failed (state 4) is reported and sets 2.
        if (state == 3) return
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
            // A waterfall logging error is only logged, so the failure event still goes out, with
            // waterfallInfo "unknown" if it was never set.
            AdLogger.error("MrecAd", "onAdLoadFailed error: ${e.message}")
        }
        state = 2
        channel.invokeMethod("onMrecAdLoadFailed", MaxAdHelper.createParamsWithMap(adId, mapOf(
            "ad_error_code"     to err.code,
            "ad_waterfall_name" to waterfallInfo
        )))
    }

    override fun onAdDisplayFailed(ad: MaxAd, err: MaxError) {
        state = 2
        // Unlike a load failure, a display failure always reports and carries only the error code.
        channel.invokeMethod("onMrecAdDisplayFailed", MaxAdHelper.createParamsOf(adId,
            "ad_error_code", err.code
        ))
    }

    override fun onAdLoaded(ad: MaxAd) {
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
            AdLogger.error("MrecAd", "onAdLoadFailed error: ${e.message}")
        }
        // The loaded event adds the waterfall name to the fields that onAdDisplayed sends.
        val map = mapOf(
            "ad_revenue"        to ad.revenue,
            "ad_format"         to (ad.format?.label  ?: ""),
            "ad_source"         to (ad.networkName    ?: ""),
            "ad_unit_name"      to (ad.adUnitId       ?: ""),
            "ad_waterfall_name" to waterfallInfo
        )
        // Setting 3 here arms the guard that silences further load failures.
        state = 3
        channel.invokeMethod("onMrecAdLoaded", MaxAdHelper.createParamsWithMap(adId, map))
    }

    // ─── MaxAdViewAdListener ──────────────────────────────────────────────────
    override fun onAdExpanded(ad: MaxAd) {}
    /**
     * Both view callbacks are empty, so expand and collapse never reach Flutter.
     */
    override fun onAdCollapsed(ad: MaxAd) {}

    // ─── MaxAdRevenueListener ─────────────────────────────────────────────────
    override fun onAdRevenuePaid(ad: MaxAd) {
        // Impressions send only the payload, with no adId, under the same method name the
        // interstitials use.
        val payload = MaxAdHelper.toAdPayload(ad)
        channel.invokeMethod("onAdImpression", mapOf("payload" to payload))
    }

    companion object {
        val instances = SparseArray<MrecAdViewListener>()
        /**
         * logDebug lives in the companion, so every instance shares the MrecAd tag, without the ad
         * unit prefix that the interstitial logs use.
         */
        fun logDebug(msg: String) { AdLogger.debug("MrecAd", msg) }
    }
}
