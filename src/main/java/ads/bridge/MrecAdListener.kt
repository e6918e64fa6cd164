/*
 * Forwards the callbacks of one MAX MREC ad view to Flutter as named method calls on a
 * MethodChannel, tagging each with the listener's viewId. Each new listener registers itself in
 * the shared companion registry, and destroy undoes that: it drops the entry, destroys the ad and
 * detaches its container. The load callbacks first log the mediation waterfall, then send the
 * waterfall name along with the ad data. adState records load, failure and hide, and a late load
 * failure is ignored once the ad has loaded.
 */
package ads.bridge

import Ec.MaxAdHelper
import android.app.Activity
import android.util.SparseArray
import android.view.ViewGroup
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import io.flutter.plugin.common.MethodChannel
import logging.Logger

class MrecAdListener(val viewId : Int, val channel : MethodChannel) : MaxAdViewAdListener, MaxAdRevenueListener {

    companion object {
        /**
         * Shared across all MREC listeners and keyed by viewId. SparseArray.put replaces an
         * existing key, so a second listener with the same viewId displaces the first, and only
         * destroy removes entries.
         */
        val instances = SparseArray<MrecAdListener>()

        fun logMrec(message: String) {
            Logger.d("MrecAd",message)
        }
    }

    var horizontalOffset = 0.0f
    var verticalOffset = 0.0f
    // 0 = initial, 2 = failed, 3 = loaded, 4 = hidden
    var adState = 0

    /**
     * Assigned from outside this class. When it is still null, destroy skips the ad destroy call
     * and only does the registry and view cleanup.
     */
    var adView : MaxAdView? = null

    init {
        instances.put(viewId, this)
    }

    /**
     * Drops this MREC: out of the registry, its ad destroyed and its container (view id viewId)
     * detached.
     */
    fun destroy(act: Activity) {
        instances.remove(viewId)
        adView?.destroy()
        // The container is found by treating viewId as an Android view id. If no such view exists,
        // or its parent is not a ViewGroup, nothing is detached.
        act.findViewById<ViewGroup?>(viewId)?.let { view -> (view.parent as? ViewGroup)?.removeView(view) }
    }

    override fun onAdLoaded(ad: MaxAd) {
        // Stays "unknown" when there is no waterfall, when its name is null, or when reading the
        // waterfall throws.
        var waterfallName = "unknown"
        // The try keeps a failure while logging the waterfall from stopping the loaded event from
        // reaching Flutter.
        try{
            ad.waterfall?.apply {
                logMrec("Waterfall Name: $name and Test Name: $testName")
                logMrec("Waterfall latency was: $latencyMillis milliseconds")
                for (networkResponse in networkResponses) {
                    val mediatedNetwork = networkResponse.mediatedNetwork
                    val latency = networkResponse.latencyMillis
                    val credentials = networkResponse.credentials
                    val error = networkResponse.error
                    logMrec("Network -> $mediatedNetwork...latency: $latency...credentials: $credentials milliseconds...error: $error")
                }
                waterfallName = name ?: "unknown"
            }
        }catch (th: Throwable) {
            Logger.e("MrecAd", "onAdLoadFailed error: ${th.message}")
        }
        // A null format label, network name or ad unit id is sent as an empty string, so none of
        // these keys carries a null.
        val params = mapOf(
            "ad_revenue" to ad.revenue,
            "ad_format" to (ad.format?.label ?: ""),
            "ad_source" to (ad.networkName ?: ""),
            "ad_unit_name" to (ad.adUnitId ?: ""),
            "ad_waterfall_name" to waterfallName

        )
        // Set before the Flutter call, so any later onAdLoadFailed returns early at the state
        // check.
        adState = 3
        channel.invokeMethod("onMrecAdLoaded", MaxAdHelper.createParamsWithMap(viewId,params))
    }

    override fun onAdLoadFailed(adUnitId: String, err: MaxError) {
        var waterfallName = "unknown"

        // A failure after a successful load is ignored
        if (adState == 3)
            return

        try{
            err.waterfall?.apply {
                logMrec("Waterfall Name: $name and Test Name: $testName")
                logMrec("Waterfall latency was: $latencyMillis milliseconds")
                for (networkResponse in networkResponses) {
                    val mediatedNetwork = networkResponse.mediatedNetwork
                    val latency = networkResponse.latencyMillis
                    val credentials = networkResponse.credentials
                    val error = networkResponse.error
                    logMrec("Network -> $mediatedNetwork...latency: $latency...credentials: $credentials milliseconds...error: $error")
                }
                waterfallName = name ?: "unknown"
            }
        }catch (th: Throwable) {
            Logger.e("MrecAd", "onAdLoadFailed error: ${th.message}")
        }
        adState = 2
        // The failure payload carries only the error code and the waterfall name, with no revenue
        // or network fields.
        channel.invokeMethod("onMrecAdLoadFailed", MaxAdHelper.createParamsWithMap(viewId,mapOf("ad_error_code" to err.code,  "ad_waterfall_name" to waterfallName)))
    }

    override fun onAdDisplayed(ad: MaxAd) {
        val params = mapOf(
            "ad_revenue" to ad.revenue,
            "ad_format" to (ad.format?.label ?: ""),
            "ad_source" to (ad.networkName ?: ""),
            "ad_unit_name" to (ad.adUnitId ?: "")
        )
        channel.invokeMethod("onMrecAdDisplayed", MaxAdHelper.createParamsWithMap(viewId,params))
    }

    override fun onAdHidden(ad: MaxAd) {
        // After a hide the state is 4, not 3, so a load failure that follows is reported again.
        adState = 4
        channel.invokeMethod("onMrecAdHidden", MaxAdHelper.createParams(viewId))
        Logger.d("Ads", "onMrecAdHidden")
    }

    override fun onAdClicked(ad: MaxAd) {
        channel.invokeMethod("onMrecAdClicked", MaxAdHelper.createParams(viewId))
    }

    override fun onAdDisplayFailed(ad: MaxAd, err: MaxError) {
        adState = 2
        channel.invokeMethod("onMrecAdDisplayFailed", MaxAdHelper.createParams(viewId, "ad_error_code", err.code))
    }

    /**
     * Expanding and collapsing send nothing to Flutter.
     */
    override fun onAdExpanded(ad: MaxAd) {

    }

    override fun onAdCollapsed(ad: MaxAd) {
    }

    override fun onAdRevenuePaid(ad: MaxAd) {
        // Unlike the other events, this map is built directly and has no viewId entry, only the
        // payload.
        channel.invokeMethod("onAdImpression", mapOf("payload" to MaxAdHelper.toAdPayload(ad)))
    }
}
