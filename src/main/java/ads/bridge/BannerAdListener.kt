/*
 * Bridges one AppLovin MAX banner to Flutter: each instance registers itself in the shared banners
 * SparseArray under bannerId, turns MAX view and revenue callbacks into MethodChannel events
 * tagged with bannerId, and records the last load, display or hide result in adState. show() wraps
 * adView in a full-screen FrameLayout whose view id is bannerId, and later show() and destroy()
 * calls find that container again with findViewById. adView must be assigned before show() or
 * destroy() runs, because both dereference it with !!.
 */
package ads.bridge

import Ec.MaxAdHelper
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
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import io.flutter.plugin.common.MethodChannel
import logging.Logger2
import kotlin.math.min

class BannerAdListener(
    val bannerId: Int,
    private val channel: MethodChannel
) : MaxAdViewAdListener, MaxAdRevenueListener {
    /**
     * banners maps each bannerId to its listener; entries are added in init and removed in
     * destroy().
     */
    companion object {
        // maybe non-thread-safe
        val banners: SparseArray<BannerAdListener> = SparseArray()

        private fun logDebug(message: String) {
            Logger2.debug("BannerAd", message)
        }
    }

    /**
     * Pixel distance the banner is pushed inward from its anchored edge; it takes effect only when
     * the container is rebuilt.
     */
    private var offset = 0f
    internal var adView: MaxAdView? = null
    var orientation = 0

    // 1= not used, 2= lodfailed, 3=loaded, 4=hidden:
    var adState = 0
    /**
     * Last UID2 token set on adView, so show() sets it again only when the token from MaxAdHelper
     * changes.
     */
    var uid2Token = ""

    // 1=bottom(default), 0=top
    // 2= left, 3=right
    private var position = 1

    init {
        // SparseArray.put replaces any existing entry, so constructing a second listener with the
        // same bannerId displaces the earlier one.
        banners.put(bannerId, this)
    }

    /**
     * Removes the registry entry, destroys the MAX view, then detaches the container found by
     * bannerId; if no container was ever added, the lookup is null and only the first two steps
     * take effect.
     */
    fun destroy(act: Activity) {
        banners.remove(bannerId)

        adView!!.destroy()
        act.findViewById<ViewGroup?>(bannerId)
            ?.let { view -> (view.parent as? ViewGroup)?.removeView(view) }
    }

    /**
     * Forwards the duration and outcome of an Amazon bid request for this banner to Dart as
     * onBannerAmazonRequestCompleted.
     */
    fun reportAmazonRequest(duration: Long, success: Boolean) {
        channel.invokeMethod(
            "onBannerAmazonRequestCompleted",
            MaxAdHelper.createParamsWithMap(
                bannerId,
                mapOf(
                    "success" to success,
                    "duration" to duration
                )
            )
        )
    }

    /**
     * Builds the container on the first call or after a parameter change, otherwise just resumes
     * the existing view; a null position or offsetPixel keeps the stored value.
     */
    fun show(act: Activity, position: Int?, offsetPixel: Float?) {
        val id = bannerId
        var attachedView = act.findViewById<ViewGroup?>(id)

        // Banner already added, return
        // bannerView.initialize() can be called only once!!!!
        var restart = false

        // A changed offset or position forces a rebuild, because translation, rotation and gravity
        // are set only in the branch that creates the container.
        if (offsetPixel != null && offsetPixel != this.offset) {
            this.offset = offsetPixel
            restart = true
        }
        if (position != null && position != this.position) {
            this.position = position
            restart = true
        }
        // The old container is dropped here and a new one is built in the branch below; so it is
        // too when a reload has put a new ad view in place of the one the container holds.
        if (attachedView != null && (restart || adView?.parent !== attachedView)) {
            Logger2.warning("BannerAd", "params changed! re-attach view!!")
            attachedView.removeAllViews()
            val parent = attachedView.parent as ViewGroup
            parent.removeView(attachedView)
            attachedView = null
        }

        if (attachedView == null) {
            // Create ad view
            val isTablet = AppLovinSdkUtils.isTablet(act)
            // Banner thickness is 90dp on tablets and 50dp otherwise, converted to pixels.
            val heightPx = AppLovinSdkUtils.dpToPx(act, if (isTablet) 90 else 50)

            val metrics = act.resources.displayMetrics
            // Width is the shorter screen side, so the same strip fits whether laid flat or
            // rotated upright; a 1080x2340 screen gives 1080.
            val size = min(metrics.widthPixels, metrics.heightPixels)
            val container = FrameLayout(act).apply {
                // The container's id is bannerId, which is how show() and destroy() locate it
                // later.
                this.id = bannerId
            }
            act.addContentView(
                container, FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
            Logger2.warning("BannerAd", "BannerAd show!!! bannerSize:${size}x$heightPx")
            val ad = adView
            val gravity = run {
                if (ad == null) return@run Gravity.CENTER
                // The view is laid out size wide and heightPx tall and rotates about its centre,
                // so the side positions also translate it to sit against an edge.
                when (this.position) {
                    0 -> {
                        // Top Center
                        ad.translationX = 0f
                        ad.translationY = offset
                        ad.rotation = 0f
                        Gravity.TOP or Gravity.CENTER
                    }
                    2 -> {
                        // Left: with gravity START the unrotated centre sits at size/2; after the
                        // 90 degree turn the strip is heightPx wide, so shifting by heightPx/2 -
                        // size/2 puts its centre heightPx/2 from the left edge, e.g. size 1080 and
                        // heightPx 150 give -465, and offset then pushes it right.
                        ad.translationX = 0.5f*heightPx-0.5f*size+offset
                        ad.translationY = 0f
                        ad.rotation = 90f
                        Gravity.CENTER or Gravity.START
                    }
                    3 -> {
                        // right
                        ad.translationX = 0.5f*size-0.5f*heightPx-offset
                        ad.translationY = 0f
                        ad.rotation = 270f
                        Gravity.CENTER or Gravity.END
                    }

                    else -> {
                        // bottom center
                        ad.translationX = 0f
                        // Negative because offset lifts a bottom banner up, away from the edge,
                        // while a top banner moves down by +offset.
                        ad.translationY = -offset
                        ad.rotation = 0f
                        Gravity.BOTTOM or Gravity.CENTER
                    }
                }
            }

            container.addView(
                ad, FrameLayout.LayoutParams(
                    size, heightPx
                ).also { lp ->
                    lp.gravity = gravity
                }
            )
            adView!!.apply {
                visibility = View.VISIBLE
                startAutoRefresh()
            }
        } else {
            // The container still holds this adView with unchanged parameters, so only
            // auto-refresh and visibility are restored.
            adView!!.startAutoRefresh()
            adView!!.visibility = View.VISIBLE
        }

        // The token is set on adView only when it is non-empty and differs from uid2Token, so
        // repeated show() calls don't set the same extra parameter again.
        val uid2 = MaxAdHelper.uid2Token
        if (uid2 != null && uid2.isNotEmpty() && uid2 != uid2Token) {
            adView!!.setExtraParameter("uid2_token", uid2)
            uid2Token = uid2
            Logger2.warning("BannerAd", "BannerAd refresh uid2_token $uid2")
        }
    }

    /**
     * Null format, network and unit id are sent as empty strings, so no map value is null.
     */
    override fun onAdDisplayed(ad: MaxAd) {
        channel.invokeMethod(
            "onBannerAdDisplayed",
            MaxAdHelper.createParamsWithMap(
                bannerId,
                mapOf(
                    "ad_revenue" to ad.revenue,
                    "ad_format" to (ad.format?.label ?: ""),
                    "ad_source" to (ad.networkName ?: ""),
                    "ad_unit_name" to (ad.adUnitId ?: "")
                )
            )
        )
    }

    override fun onAdHidden(ad: MaxAd) {
        adState = 4 // hidden
        channel.invokeMethod("onBannerAdHidden", MaxAdHelper.createParams(bannerId))
        Logger2.debug("Ads", "onBannerAdHidden")
    }

    override fun onAdClicked(ad: MaxAd) {
        channel.invokeMethod("onBannerAdClicked", MaxAdHelper.createParams(bannerId))
    }

    override fun onAdLoadFailed(adUnitId: String, err: MaxError) {
        // Once a banner has loaded, later failures are dropped so Dart keeps the loaded state;
        // within this class only onAdHidden and onAdDisplayFailed move adState off 3.
        if (adState == 3) return

        // A missing waterfall, or any exception while reading or logging it, yields "unknown", so
        // the failure event is still sent.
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
            Logger2.warning("BannerAd", "onAdLoadFailed error: ${ex.message}")
            "unknown"
        }

        adState = 2 // fail
        channel.invokeMethod(
            "onBannerAdLoadFailed",
            MaxAdHelper.createParamsWithMap(
                bannerId,
                mapOf(
                    "ad_error_code" to err.code,
                    "ad_waterfall_name" to waterfallName
                )
            )
        )
    }

    override fun onAdLoaded(ad: MaxAd) {
        // Same waterfall extraction as onAdLoadFailed; a load always sets adState to 3, even after
        // an earlier failure.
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
            Logger2.warning("BannerAd", "onAdLoadFailed error: ${ex.message}")
            "unknown"
        }

        adState = 3 // loaded
        channel.invokeMethod(
            "onBannerAdLoaded",
            MaxAdHelper.createParamsWithMap(
                bannerId,
                mapOf(
                    "ad_revenue" to ad.revenue,
                    "ad_format" to (ad.format?.label ?: ""),
                    "ad_source" to (ad.networkName ?: ""),
                    "ad_unit_name" to (ad.adUnitId ?: ""),
                    "ad_waterfall_name" to waterfallName
                )
            )
        )
    }

    /**
     * Expand and collapse events are not forwarded to Dart.
     */
    override fun onAdExpanded(ad: MaxAd) {
    }

    override fun onAdCollapsed(ad: MaxAd) {
    }

    /**
     * Unlike load failures, a display failure is reported even when adState is 3, and it sets
     * adState to 2.
     */
    override fun onAdDisplayFailed(ad: MaxAd, err: MaxError) {
        adState = 2 // fail
        channel.invokeMethod(
            "onBannerAdDisplayFailed",
            MaxAdHelper.createParams(bannerId, "ad_error_code", err.code)
        )
    }

    /**
     * Revenue goes out as the shared onAdImpression event with only a payload map, not tagged with
     * bannerId.
     */
    override fun onAdRevenuePaid(ad: MaxAd) {
        channel.invokeMethod("onAdImpression", mapOf("payload" to MaxAdHelper.toAdPayload(ad)))
    }
}
