/*
 * Holds ad state shared by the ads plugin and helpers around it. It keeps the current activity
 * and the uid2 token. It builds the argument maps that the ads.bridge listeners (banner,
 * interstitial, MREC, rewarded) send over the method channel, always with the ad's id under "id".
 * It also turns a MaxAd into either a flat info map or a JSON revenue payload string.
 */
package Ec

import android.app.Activity
import com.applovin.mediation.MaxAd
import com.applovin.sdk.AppLovinSdk
import ads.log.AdsLog
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicReference

object MaxAdHelper {
    /**
     * Read by ads.bridge.BannerAdListener.show, which passes it to the ad view only when it is
     * non-empty and differs from the last token sent, and by the ad loads of ApplovinFlutterPlugin.
     */
    var uid2Token: String? = null
    /**
     * toAdPayload uses the held Activity as the context for the AppLovinSdk lookup; any exception
     * from that lookup ends in an empty payload.
     */
    val currentActivity = AtomicReference<Activity?>()
    /**
     * Built from AppVersionSupplier(0) by lazy and read through value each time a
     * payload is made.
     */
    val appVersion = lazy(AppVersionSupplier(0))

    /**
     * Puts "id" first, then reads args as alternating key and value, with each key stringified.
     * For example, createParams(7, "ad_error_code", -1) gives {id=7, ad_error_code=-1}. args must
     * have an even count, because each value is read from the slot after its key.
     */
    fun createParams(adUnitId: Int, vararg args: Any): HashMap<String, Any>? {
        val ret = hashMapOf<String, Any>()
        ret["id"] = adUnitId
        var index = 0
        while (index < args.size) {
            val k = args[index]
            ret[k.toString()] = args[index + 1]
            index += 2
        }
        return ret
    }

    /**
     * Works like createParams but copies a map. Because putAll runs after "id" is set, a
     * parameters entry named "id" replaces adUnitId.
     */
    fun createParamsWithMap(adUnitId: Int, parameters: Map<String, Any?>): HashMap<String, Any?>? {
        val ret = hashMapOf<String, Any?>()
        ret["id"] = adUnitId
        ret.putAll(parameters)
        return ret
    }

    /**
     * Every nullable field falls back to "unknown"; revenue is copied as it is.
     */
    fun adInfoMap(ad: MaxAd): Map<String, Any?> {
        return mapOf(
            "ad_platform" to "MAX",
            "ad_revenue" to ad.revenue,
            "ad_format" to (ad.format?.label ?: "unknown"),
            "ad_source" to (ad.networkName ?: "unknown"),
            "ad_unit_name" to (ad.adUnitId ?: "unknown"),
            "ad_creative_id" to (ad.creativeId ?: "unknown"),
            "ad_placement" to (ad.placement ?: "unknown"),
            "ad_network_name" to (ad.networkName ?: "unknown"),
            "ad_network_placement" to (ad.networkPlacement ?: "unknown"),
            "review_creative_id" to (ad.adReviewCreativeId ?: "unknown")
        )
    }

    /**
     * Returns the revenue event as a JSON object string, or an empty string when adObj is null or
     * any step below throws.
     */
    fun toAdPayload(adObj: MaxAd?): String {
        if (adObj == null) return ""
        return try {
            val configuration = AppLovinSdk.getInstance(currentActivity.get()).configuration
            val appVersion = appVersion.value
            // The adgroup fields are always empty strings, currency is fixed at USD, and country
            // comes from the SDK configuration rather than the ad.
            val parameters = mapOf(
                "ad_platform" to "MAX",
                "id" to (adObj.creativeId ?: "unknown"),
                "adunit_id" to adObj.adUnitId,
                "placement" to adObj.placement,
                "adunit_format" to (adObj.format?.label ?: "unknown"),
                "adgroup_id" to "",
                "adgroup_name" to "",
                "adgroup_type" to "",
                "currency" to "USD",
                "country" to configuration.countryCode,
                "app_version" to appVersion,
                "publisher_revenue" to adObj.revenue,
                "review_creative_id" to (adObj.adReviewCreativeId ?: "unknown"),
                "network_name" to (adObj.networkName ?: "unknown"),
                "network_placement_id" to adObj.networkPlacement,
                "precision" to "publisher_defined"
            )

            JSONObject(parameters).toString()
        } catch (e: Throwable) {
            // The error is logged with the ad unit id and swallowed, so the caller still gets a
            // string it can send.
            AdsLog.error("AdHelp", "toAdPayload[[${adObj.adUnitId}]] error: ${e.message}")
            ""
        }
    }
}
