/*
 * Manages one MAX banner for a Flutter method channel. It registers itself in a shared registry
 * keyed by bannerId and places adView in a full-screen FrameLayout whose view id is bannerId. It
 * positions the banner against one of four screen edges. It forwards SDK load, display, click,
 * hide and revenue callbacks to Dart as channel calls. adView must be assigned before showBanner
 * or destroy is called, because both dereference it with !!.
 */
package Ec

import android.app.Activity
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxNetworkResponseInfo
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import logging.AdLogger
import io.flutter.plugin.common.MethodChannel

class BannerAdListener(val bannerId: Int, val channel: MethodChannel) : MaxAdViewAdListener,
    MaxAdRevenueListener {
    /**
     * Assigned outside this class. AmazonBannerCallback also starts loads through it.
     */
    var adView: MaxAdView? = null
    var pendingState: Int = 0
    // 2: failed, 3: loaded, 4: hidden
    var adState: Int = 0
    /**
     * The last uid2 token sent to adView, kept so the same token is not sent again.
     */
    var lastUid2Token = ""
    /**
     * 0 means top, 2 means start edge, 3 means end edge, and any other value means bottom; the
     * initial 1 therefore places the banner at the bottom.
     */
    var gravity: Int = 1
    /**
     * Pixel distance that moves the banner away from its chosen edge, whichever edge that is.
     */
    var offsetY: Float = 0f

    companion object {
        fun logBanner(msg: String) {
            AdLogger.error("BannerAd", msg)
        }

        /**
         * Registry of live listeners by bannerId, filled in init and cleared in destroy.
         */
        val banners: SparseArray<BannerAdListener> = SparseArray()
    }

    init {
        // A second listener created with the same bannerId replaces this one in the registry.
        banners.put(bannerId, this)
    }

    /**
     * Removes the registry entry, destroys the ad view, and detaches the container that showBanner
     * added under the bannerId view id.
     */
    fun destroy(activity: Activity) {
        banners.remove(bannerId)
        adView!!.destroy()
        activity?.let { activity ->
            val hAd = activity.findViewById<ViewGroup>(bannerId)
            // The container exists only after showBanner has run, so the lookup can return null.
            if (hAd != null && hAd.parent is ViewGroup) {
                val op = hAd.parent as ViewGroup
                op.removeView(hAd)
            }
        }
    }

    /**
     * Sends the Amazon request outcome and its duration in milliseconds to Dart under
     * "onBannerAmazonRequestCompleted".
     */
    fun reportRequestResult(duration: Long, success: Boolean) {
        val resultMap = mapOf(
            "success" to success,
            "duration" to duration,
        )
        // let is called on the AtomicReference itself, not its content, so the channel call always
        // runs.
        MaxAdHelper.currentActivity.let {
            channel.invokeMethod(
                "onBannerAmazonRequestCompleted",
                MaxAdHelper.createParamsWithMap(bannerId, resultMap),
            )
        }
    }

    fun showBanner(activity: Activity, gravity: Int?, offsetY: Float?) {
        // The container created by an earlier call, found through the bannerId view id.
        var aAd = activity.findViewById<ViewGroup>(bannerId)
        var needReCreate = false
        // A null gravity or offsetY keeps the stored value; only a different value forces the
        // container to be rebuilt.
        offsetY?.let {
            if (it != this.offsetY) {
                this.offsetY = it
                needReCreate = true
            }
        }
        gravity?.let {
            if (it != this@BannerAdListener.gravity) {
                this@BannerAdListener.gravity = it
                needReCreate = true
            }
        }

        if (aAd != null && needReCreate) {
            AdLogger.debug("BannerAd", "params changed! re-attach view!!")
            // Detaching adView from the old container first lets it be added to the new one,
            // because an Android view can have only one parent.
            aAd.removeAllViews()
            val rAd = aAd.parent as ViewGroup
            rAd.removeView(aAd)
            aAd = null
        }
        if (aAd == null) {
            // Banner height is 90 dp on tablets and 50 dp otherwise.
            val bpad = AppLovinSdkUtils.dpToPx(activity, if (AppLovinSdkUtils.isTablet(activity)) 90 else 50)
            val dAdd = activity.resources.displayMetrics
            // The shorter screen side is used as the width, so a vertical banner still fits along
            // the screen's shorter edge in portrait.
            val width = Math.min(dAdd.widthPixels, dAdd.heightPixels)
            val wadContainer = FrameLayout(activity)
            wadContainer.id = bannerId
            // The container fills the window as an extra content layer; the banner's own layout
            // gravity decides where it sits inside it.
            activity.addContentView(
                wadContainer,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )

            AdLogger.debug("BannerAd", "BannerAd show!!! bannerSize:${width}x${bpad}")

            val wAdd = adView
            val marginGravity: Int
            if (wAdd != null) {
                when (this.gravity) {
                    0 -> {
                        wAdd.translationY = this.offsetY
                        wAdd.translationX = 0f;
                        wAdd.rotation = 0f;
                        marginGravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                    }

                    2 -> {
                        // Rotation turns about the view's centre, so the strip stays centred at
                        // width/2 from the start edge until it is shifted. With width 1080 and
                        // bpad 150, the shift is 75 - 540 = -465, which moves the strip's centre
                        // to 75 so it hugs the edge; offsetY then pushes it inward.
                        wAdd.translationX = bpad * 0.5f - width * 0.5f + this.offsetY;
                        wAdd.translationY = 0f;
                        wAdd.rotation = 90f;
                        marginGravity = Gravity.START or Gravity.CENTER_VERTICAL
                    }

                    3 -> {
                        // Mirror of the start case: with width 1080 and bpad 150, the shift is
                        // +465 toward the end edge, and offsetY is subtracted so it also moves the
                        // banner inward.
                        wAdd.translationX = width * 0.5f - bpad * 0.5f - this.offsetY;
                        wAdd.translationY = 0f;
                        wAdd.rotation = 270f;
                        marginGravity = Gravity.END or Gravity.CENTER_VERTICAL
                    }

                    else -> {
                        // Negated so that a positive offsetY lifts the banner up from the bottom
                        // edge.
                        wAdd.translationY = -this.offsetY
                        wAdd.translationX = 0f;
                        wAdd.rotation = 0f;
                        marginGravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                    }
                }
            } else {
                marginGravity = Gravity.CENTER
            }
            // The layout box is always width by bpad before rotation; the rotated cases rely on
            // the translations above to reposition it.
            wadContainer.addView(wAdd, FrameLayout.LayoutParams(width, bpad).apply {
                this.gravity = marginGravity
            })

            adView!!.visibility = View.VISIBLE
            adView!!.startAutoRefresh()
        } else {
            // The container already exists with unchanged gravity and offsetY, so the banner is
            // only shown again and refresh resumes.
            adView!!.startAutoRefresh()
            adView!!.visibility = View.VISIBLE
        }
        // Sent only when the token is non-empty and has changed, so repeated calls do not reset
        // the same extra parameter.
        MaxAdHelper.uid2Token?.let {
            if (it.isNotEmpty() && it != lastUid2Token) {
                adView!!.setExtraParameter("uid2_token", it)
                lastUid2Token = it
                AdLogger.debug("BannerAd", "BannerAd refresh uid2_token ${it}")
            }
        }
    }

    override fun onAdClicked(ad: MaxAd) {
        MaxAdHelper.currentActivity.let {
            channel.invokeMethod("onBannerAdClicked", MaxAdHelper.createParams(bannerId))
        }
    }

    override fun onAdCollapsed(ad: MaxAd) {}

    /**
     * Records a failed state, which re-enables the reporting of later load failures.
     */
    override fun onAdDisplayFailed(ad: MaxAd, err: MaxError) {
        adState = 2
        MaxAdHelper.currentActivity.let {
            channel.invokeMethod(
                "onBannerAdDisplayFailed",
                MaxAdHelper.createParams(bannerId, "ad_error_code", err.code)
            )
        }
    }

    override fun onAdDisplayed(ad: MaxAd) {
        MaxAdHelper.currentActivity.let {
            channel.invokeMethod(
                "onBannerAdDisplayed",
                MaxAdHelper.createParamsWithMap(
                    bannerId,
                    mapOf(
                        "ad_revenue" to ad.revenue,
                        "ad_format" to (ad.format?.label ?: ""),
                        "ad_source" to (ad.networkName ?: ""),
                        "ad_unit_name" to (ad.adUnitId ?: "")
                    ),
                )
            )
        }
    }

    override fun onAdExpanded(ad: MaxAd) {}

    override fun onAdHidden(ad: MaxAd) {
        // Marks the banner hidden, so a later load failure is reported again.
        adState = 4
        MaxAdHelper.currentActivity.let {
            channel.invokeMethod("onBannerAdHidden", MaxAdHelper.createParams(bannerId))
        }
        AdLogger.error("Ads", "onBannerAdHidden")
    }

    override fun onAdLoadFailed(adUnitId: String, err: MaxError) {
        // Ignores a failure once a load has succeeded and no display failure or hide has followed.
        if (adState == 3) {
            return
        }
        var waterfallName = "unknown"
        // Waterfall details are only logged. Any exception while reading them is caught, so the
        // failure still reaches Dart, with the name "unknown" when it is absent.
        try {
            err.waterfall?.let { waterfallInfo ->
                logBanner("Waterfall Name: " + waterfallInfo.name + " and Test Name: " + waterfallInfo.testName)
                logBanner("Waterfall latency was: " + waterfallInfo.latencyMillis + " milliseconds")
                for (networkResponse: MaxNetworkResponseInfo in waterfallInfo.networkResponses) {
                    val mediatedNetwork = networkResponse.mediatedNetwork
                    val latencyMillis = networkResponse.latencyMillis
                    val credentials = networkResponse.credentials
                    val networkError = networkResponse.error
                    logBanner("Network -> " + mediatedNetwork + "...latency: " + latencyMillis + "...credentials: " + credentials + " milliseconds...error: " + networkError)
                }
                val name = waterfallInfo.name
                if (name != null) {
                    waterfallName = name
                }
            }
        } catch (ex: Throwable) {
            AdLogger.debug("BannerAd", "onAdLoadFailed error: ${ex.message}")
        }
        // Set before the channel call, so a re-entrant callback sees the failed state.
        adState = 2
        MaxAdHelper.currentActivity.let {
            channel.invokeMethod(
                "onBannerAdLoadFailed",
                MaxAdHelper.createParamsWithMap(
                    bannerId,
                    mapOf("ad_error_code" to err.code, "ad_waterfall_name" to waterfallName)
                )
            )
        }
    }

    override fun onAdLoaded(ad: MaxAd) {
        var waterfallName = "unknown"
        try {
            // Same waterfall logging as on failure; only the waterfall name is passed on to Dart.
            ad.waterfall?.let { waterfallInfo ->
                logBanner("Waterfall Name: " + waterfallInfo.name + " and Test Name: " + waterfallInfo.testName)
                logBanner("Waterfall latency was: " + waterfallInfo.latencyMillis + " milliseconds")
                for (networkResponse: MaxNetworkResponseInfo in waterfallInfo.networkResponses) {
                    val mediatedNetwork = networkResponse.mediatedNetwork
                    val latencyMillis = networkResponse.latencyMillis
                    val credentials = networkResponse.credentials
                    val networkError = networkResponse.error
                    logBanner("Network -> " + mediatedNetwork + "...latency: " + latencyMillis + "...credentials: " + credentials + " milliseconds...error: " + networkError)
                }
                val name = waterfallInfo.name
                if (name != null) {
                    waterfallName = name
                }
            }
        } catch (ex: Throwable) {
            AdLogger.debug("BannerAd", "onAdLoadFailed error: ${ex.message}")
        }
        val resultMap = mapOf(
            "ad_revenue" to ad.revenue,
            "ad_format" to (ad.format?.label ?: ""),
            "ad_source" to (ad.networkName ?: ""),
            "ad_unit_name" to (ad.adUnitId ?: ""),
            "ad_waterfall_name" to waterfallName
        )
        // A successful load suppresses later onAdLoadFailed reports, as described for adState.
        adState = 3;
        MaxAdHelper.currentActivity.let {
            channel.invokeMethod("onBannerAdLoaded", MaxAdHelper.createParamsWithMap(bannerId, resultMap),)
        }
    }

    override fun onAdRevenuePaid(ad: MaxAd) {
        // The payload is an empty string when toAdPayload fails, and it is still sent.
        val payload = MaxAdHelper.toAdPayload(ad)
        val payloadMap = mapOf(
            "payload" to payload,
        )
        // Sent without the bannerId, unlike the other callbacks, so Dart receives only the
        // payload.
        channel.invokeMethod("onAdImpression", payloadMap)
    }
}
