/*
 * Bridges the Flutter method channel "guru_applovin_flutter" to the AppLovin MAX SDK and the
 * bidder SDKs it imports, so Dart code can initialize ads and load, show, hide, query and dispose
 * banner, MREC, interstitial and rewarded ads by an integer id. Engine and activity lifecycle
 * callbacks set the channel and the current activity, and onMethodCall refuses every call while no
 * activity is attached. Per-id ad objects live in static maps on the listener classes, and their
 * adState uses the STATE_ constants, which the state queries adjust by the ad's readiness. SDK
 * initialization runs at most once through the initialized flag; gatherConsentAndInitialize
 * reaches it after consent completes, after a 15-second timeout, or at once when ads can already
 * be requested.
 */
package ads.bridge

import Ec.AmazonBannerCallback
import Ec.AmazonInterstitialCallback
import Ec.GsonHolder
import Ec.MaxAdHelper
import android.app.Activity
import android.content.Context
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.util.valueIterator
import ads.log.AdsLog
import ads.log.AdsLog.debug
import ads.log.AdsLog.error
import ads.log.AdsLog.info
import ads.rewarded.RewardedAmazonCallback
import app.logging.TimestampLogFormatter
import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.DTBAdNetwork
import com.amazon.device.ads.DTBAdNetworkInfo
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdSize
import com.amazon.device.ads.MRAIDPolicy
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxSegment
import com.applovin.mediation.MaxSegmentCollection
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.applovin.sdk.AppLovinSdkUtils
import com.google.android.gms.ads.MobileAds
import com.inmobi.sdk.InMobiSdk
import com.renlarix.sdk.RenlaRixTargetingData
import com.pubmatic.sdk.common.OpenWrapSDK
import com.pubmatic.sdk.common.models.POBApplicationInfo
import com.pubmatic.sdk.common.models.POBExternalUserId
import com.tradplus.ads.base.network.TPSettingManager
import com.tradplus.ads.base.network.response.UserDataInfo
import flutter.guru.guru_applovin_flutter.SegmentCollectionWrapper
import guru.core.consent.gdpr.ConsentRequest
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.net.URL
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.FileHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class ApplovinFlutterPlugin() : FlutterPlugin, MethodCallHandler, ActivityAware {
    /**
     * Created in onAttachedToEngine. Every load handler passes it to a new ad listener, so the
     * engine must be attached before the first load call.
     */
    lateinit var channel: MethodChannel
    /**
     * Holds the application context of the activity seen in onAttachedToActivity, rather than the
     * activity itself.
     */
    var context: Context? = null
    /**
     * Set in onAttachedToActivity and cleared in onDetachedFromActivity. While it is null,
     * onMethodCall answers every call with "no_activity", so the per-method null checks further
     * down act only as a second guard.
     */
    var activity: Activity? = null

    /**
     * Holds the consent timeout while it is posted on mainHandler. It is cleared when the timeout
     * fires, when consent gathering completes, or when ads can already be requested, so a non-null
     * value means a timeout is still pending.
     */
    var consentTimeoutTask: Runnable? = null

    /**
     * Shared by every initializeAds call. compareAndSet lets only one caller at a time go on to
     * initialize the SDK.
     */
    val initialized = AtomicBoolean(false)

    /**
     * Bound to the main looper, so the consent timeout runnable runs on the UI thread.
     */
    val mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * The consent manager is built on the first read of value, which happens in
     * gatherConsentAndInitialize. Plugins that never gather consent never create it.
     */
    val consentManager = lazy(ConsentManagerFactory(this@ApplovinFlutterPlugin))

    companion object {
        // Ad lifecycle states stored in each listener's adState and returned to Dart by the state
        // queries: 1 loading, 2 loaded but no longer ready, 3 loaded and ready, 4 played.
        // Interstitial and rewarded shows accept only 3, while banner and MREC shows accept 3 or
        // 4.
        private const val STATE_LOADING = 1
        private const val STATE_STALE = 2
        private const val STATE_LOADED = 3
        private const val STATE_PLAYED = 4

        @JvmStatic
        fun setUid2Token(uid2TokenArg: String) {
            if (uid2TokenArg.isNotEmpty()) {
                MaxAdHelper.uid2Token = uid2TokenArg
                info("Ads", "set uid2Token success $uid2TokenArg")
                // InMobi receives the token inside a JSON object keyed by the source name.
                InMobiSdk.setPublisherProvidedUnifiedId(JSONObject().apply {
                    put("uidapi.com", uid2TokenArg)
                })
                OpenWrapSDK.addExternalUserId(POBExternalUserId("uidapi.com", uid2TokenArg).apply {
                    setAtype(1)
                })
                // TradPlus takes the token as the advertising token of a fresh UserDataInfo, which
                // replaces any user data set there before.
                val info = UserDataInfo()
                info.setAdvertisingToken(uid2TokenArg)
                TPSettingManager.getInstance().setUserDataInfo(info);
                RenlaRixTargetingData.setExtendedUserId("uidapi.com", uid2TokenArg);
            }
        }
    }

    /**
     * Shared by disposeBannerAd and disposeMrecAd, where mrec picks the map to search. It answers
     * "no_hash_id" for a null id, "activity_is_null" when detached, "ad_not_found" when the map
     * has no entry, and true otherwise. The entry is destroyed against the current activity, and
     * this method does not remove it from the map itself.
     */
    fun disposeViewAd(adId: Int?, result: Result, mrec: Boolean = false) {
        if (adId == null) {
            error("Ads", "applovin native callDisposeBannerAd no_hash_id")
            result.error("no_hash_id", "dispose bannerAd lose hash id", null)
        } else {
            val currentActivity = this.activity
            if (currentActivity == null) {
                error("Ads", "applovin native callDisposeBannerAd activity_is_null")
                result.error("activity_is_null", "activity is detached", null)
                return
            }
            // Banner ids are looked up in BannerAdListener.banners, MREC ids in
            // MrecAdListener.instances; null when there is no ad of that id.
            val destroyed = if (mrec) MrecAdListener.instances[adId]?.destroy(currentActivity)
                else BannerAdListener.banners[adId]?.destroy(currentActivity)
            // A null here can only come from the safe call on a missing map entry, so any non-null
            // return from destroy counts as success.
            if (destroyed != null) {
                result.success(true)
            } else {
                error("Ads", "applovin native callDisposeBannerAd ad_not_found")
                result.error("ad_not_found", "dispose failed for bannerAd ad, no add exists for id=$adId", null)
            }
        }
    }

    /**
     * Runs the setup steps in a fixed order: claim the initialized flag, check the key and
     * activity, configure Amazon, PubMatic and the UID2 token, build the MAX configuration with
     * segments, apply SDK settings, then start initialization. All bidder setup happens before MAX
     * initializes. The result is answered with true only from the SDK's completion callback, so
     * the Dart future stays pending until MAX finishes.
     */
    fun initializeAds(call: MethodCall, result: Result) {
        // Only the first call not rejected below gets past this line; a later call is told
        // whether the SDK is initialized. The flag is cleared again when the key or activity check
        // below rejects a call, so a later call can still initialize.
        if(!initialized.compareAndSet(false, true)) {
            info("Ads", "call already initialized! ignore!")
            // The reply reflects the SDK's current state, so a second call made while the first
            // initialization is still running can receive false.
            result.success(AppLovinSdk.getInstance(activity).isInitialized)
            return
        }
        val activity = activity
        // A missing key becomes "", which the blank check below rejects with "maxSdkKey invalid".
        val maxSdkKey: String = call.argument("max_sdk_key") ?: ""
        if (maxSdkKey.isNullOrBlank()) {
            info("Ads", "maxSdkKey isNullOrBlank")
            initialized.set(false)
            result.error("maxSdkKey invalid", "maxSdkKey invalid", null)
            return
        }
        if (activity == null) {
            info("Ads", "Activity Not Attached!")
            initialized.set(false)
            result.error("activity not attached", "activity not attached", null)
            return
        }
        // Missing flags and ids fall back to false and "", so debug logging stays off and no user
        // identifier is set.
        val debugMode: Boolean = call.argument("debug_mode") ?: false
        val userId: String = call.argument("user_id") ?: ""
        val tpCreativeKey: String? = call.argument("tp_creative_key")

        val amazonAppId: String? = call.argument("amazon_appId")
        // Amazon is registered only for a non-blank app id and is told that MAX is its mediation
        // network. Enabling Amazon logging follows the same debug_mode flag as AppLovin verbose
        // logging.
        if (amazonAppId != null && !amazonAppId.isNullOrBlank()) {
            this.activity?.let { activity ->
                AdRegistration.getInstance(amazonAppId, activity);
                AdRegistration.setAdNetworkInfo(DTBAdNetworkInfo(DTBAdNetwork.MAX));
                AdRegistration.setMRAIDSupportedVersions(arrayOf("1.0", "2.0", "3.0"));
                AdRegistration.setMRAIDPolicy(MRAIDPolicy.CUSTOM);
                AdRegistration.useGeoLocation(true);
                AdRegistration.enableLogging(debugMode);
            }
        }
        // A blank store URL leaves PubMatic untouched. A malformed URL is only logged, and the
        // application info is still set, without a store URL.
        call.argument<String>("pubmatic_store_url")?.let { storeUrl ->
            if (storeUrl.isNotBlank()) {
                val poAppInfo: POBApplicationInfo = POBApplicationInfo()
                try {
                    val uri = URL(storeUrl)
                    poAppInfo.setStoreURL(uri);
                } catch (e: Throwable) {
                    error("Ads", "set pubmatic Store url error $e");
                }
                OpenWrapSDK.setApplicationInfo(poAppInfo);
            }
        }
        val uid2TokenArg = call.argument<String>("uid2_token")
        // A missing token leaves any earlier one in place, and an empty one is ignored inside
        // setUid2Token.
        if (uid2TokenArg != null) {
            setUid2Token(uid2TokenArg)
        }
        val initConfig = AppLovinSdkInitializationConfiguration.builder(maxSdkKey, activity).apply {
            setMediationProvider("max")
            val builder = MaxSegmentCollection.builder()
            // The segments argument is a JSON string parsed with Gson into
            // SegmentCollectionWrapper. Only entries with a key above zero and at least one value
            // are added. For example, key 0 with values [1] is skipped, while key 3 with values
            // [1, 2] becomes one MaxSegment. A missing or blank string yields an empty collection.
            call.argument<String?>("segments")?.let { segments ->
                if (segments.isNotBlank()) {
                    val segmentCollection = GsonHolder.gson.value.fromJson(segments, SegmentCollectionWrapper::class.java)
                    segmentCollection.segments.forEach {
                        if (it.key > 0 && !it.values.isEmpty()) {
                            builder.addSegment(MaxSegment(it.key, it.values))
                            debug("Ads", "addSegment ${it.key} ${it.values}")
                        }
                    }

                }
            }
            setSegmentCollection(builder.build())
        }.build()

        // These settings go onto the SDK instance before initialize is called, so they apply from
        // the first request. Ads are always muted and verbose logging follows debug_mode.
        AppLovinSdk.getInstance(activity).settings?.let { settings ->
            if(userId.isNotEmpty()){
                settings.setUserIdentifier(userId)
                info("Ads", "set userId$userId success")
            } else {
                info("Ads", "userId is null")
            }
            settings.setMuted(true)
            settings.setVerboseLogging(debugMode)
            settings.setExtraParameter("enable_black_screen_fixes", "true");
        }
        // Guards the result so that a second run of the completion callback cannot reply twice. A
        // Flutter Result may be answered only once.
        var resultReplied = false
        AppLovinSdk
                .getInstance(this.activity)
                .initialize(initConfig) {
                    // Google Mobile Ads is started on the IO dispatcher only after MAX reports
                    // completion, so it stays off the main thread and runs after MAX
                    // initialization.
                    CoroutineScope(Dispatchers.IO).launch {
                        MobileAds.initialize(activity, MobileAdsInitListener())
                    }
                    if (!resultReplied) {
                        resultReplied = true
                        result.success(true)
                    }
                }
    }

    /**
     * Despite its name, this returns pixels: the Double is truncated to whole dp and passed
     * through AppLovin's dpToPx for the attached activity. For example, 12.7 becomes 12 dp, which
     * at a density of 2.0 gives 24 px. Null passes through as null, so callers can tell "no
     * offset" apart from 0.
     */
    fun Double?.toDp(): Float? {
        if(this == null) {
            return null
        }
        val pixel = AppLovinSdkUtils.dpToPx(this@ApplovinFlutterPlugin.activity, this.toInt())
        return pixel.toFloat()
    }

    /**
     * Records the activity both here and in MaxAdHelper.currentActivity. The first attach in the
     * process also sets up file logging for AdsLog.
     */
    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        info("Ads", "GuruApplovinFlutterPlugin onAttachedToActivity")
        binding.activity?.let { act ->
            MaxAdHelper.currentActivity.set(act)
            activity = act
            context = act.applicationContext
            // AdsLog.fileAttached is process-wide, so a later attach, for example after an
            // activity is recreated, does not add a second file handler to the same logger.
            if(AdsLog.fileAttached.compareAndSet(false, true)) {
                // Logs go to the app's external files directory when external storage is mounted
                // and not removable. Otherwise they go to internal filesDir, in both cases under
                // "guru/logs".
                val file = File(
                    if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
                        && !Environment.isExternalStorageRemovable()
                    ) act.getExternalFilesDir(null) else act.filesDir,
                    "guru/logs"
                )
                file.mkdirs()
                var reader: BufferedReader? = null
                var process: Process? = null
                var debugValue = ""
                // Reads the system property through the getprop binary, merging stderr into
                // stdout. Any failure is only logged and leaves the value "". The reader is closed
                // and the process destroyed in finally, whether or not the read succeeded.
                try {
                    process = ProcessBuilder("/system/bin/getprop", "debug.guru.ads.max.flutter")
                            .redirectErrorStream(true).start()
                    reader = BufferedReader(
                            InputStreamReader(process.inputStream))
                    debugValue = reader.readLine() ?: ""
                    Log.i("SystemProperties", "read System Property: debug.guru.ads.max.flutter=$debugValue")
                } catch (e: Throwable) {
                    Log.e("SystemProperties", "Failed to read System Property debug.guru.ads.max.flutter", e)
                } finally {
                    try {
                        reader?.close()
                    } catch (e: IOException) {
                    }
                    if (process != null) {
                        process.destroy()
                    }
                }
                val path = file.path + "/flutter-max"
                val newLogger: java.util.logging.Logger =
                    java.util.logging.Logger.getLogger("flutter-max")
                // Rotates across 7 files of up to 10 MiB each and appends to existing files. With
                // a count above one and no %g in the pattern, java.util.logging adds the
                // generation number to the "flutter-max" name. If the handler cannot be created,
                // the logger is still installed, without file output.
                val fh = try {
                    FileHandler(
                        path,
                        10 * 1024 * 1024,
                        7,
                        true
                    )
                } catch (e: Throwable) {
                    null
                }
                if (fh != null) {
                    fh.setFormatter(TimestampLogFormatter())
                    // Keeping parent handlers means each record also reaches the root logger's
                    // handlers as well as the file.
                    newLogger.useParentHandlers = true
                    newLogger.addHandler(fh)
                }
                AdsLog.logger = newLogger
            }
        }
    }

    /**
     * Configuration-change reattach and detach leave the activity field, the channel and all ad
     * views as they are.
     */
    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
    }

    /**
     * Registers this instance as the channel's handler, which is where every Dart call enters
     * onMethodCall.
     */
    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        info("Ads", "GuruApplovinFlutterPlugin onAttachedToEngine")
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "guru_applovin_flutter")
        channel.setMethodCallHandler(this)
    }

    /**
     * Destroys a banner against the activity that is going away. It then clears the activity both
     * here and in MaxAdHelper, so later channel calls are rejected until an activity attaches
     * again.
     */
    override fun onDetachedFromActivity() {
        info("Ads", "GuruApplovinFlutterPlugin onDetachedFromActivity")
        val adHolders = BannerAdListener.banners
        activity?.let { currentActivity ->
            val iterator = adHolders.valueIterator()
            // only the first banner is handled
            if (iterator.hasNext()) {
                iterator.next().destroy(currentActivity)
            }
        }
        activity = null
        MaxAdHelper.currentActivity.set(null)
    }

    override fun onDetachedFromActivityForConfigChanges() {
    }

    /**
     * Only stops dispatching calls from the channel; ads held in the listener maps are not
     * destroyed here.
     */
    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
    }

    override fun onMethodCall(call: MethodCall, result: Result) {
        // The firebase_admob text in the error message is the string sent to Dart, and the error
        // code is "no_activity".
        if (activity == null) {
            error("Ads", "GuruApplovinFlutterPlugin onMethodCall activity is null")
            result.error("no_activity",
                    "firebase_admob plugin requires a foreground activity", null)
            return
        }
        // The id is read only when the arguments are a map. Calls sent with no arguments or a
        // non-map value get a null adId, so the id-based methods answer "no_hash_id".
        val adId = if (call.arguments is Map<*, *>) call.argument<Int>("id") else null
        info("Ads", "GuruApplovinFlutterPlugin onMethodCall id: $adId method:${call.method}")
        when (call.method) {
            "getBannerAdSize" -> {
                val activity = activity
                if (activity == null) {
                    error("Ads", "applovin native callGetBannerAdSize activity_is_null")
                    result.error("no attach activity", "Activity is null!", null)
                    return
                }
                // Reports banner height in pixels: 50 dp on phones and 90 dp on tablets, converted
                // by dpToPx. For example, a density of 3.0 gives 150 px on a phone. A width of
                // -1.0 is sent instead of a measured width.
                val height = if (!AppLovinSdkUtils.isTablet(activity)) AppLovinSdkUtils.dpToPx(this.activity, 50) else AppLovinSdkUtils.dpToPx(this.activity, 90)
                val map = mapOf(Pair("width", -1.0), Pair("height", height.toDouble()))
                result.success(map)
                error("Ads", "native callGetBannerAdSize $map")
            }
            "initialize" -> {
                initializeAds(call, result)
            }
            "setDebugMode" -> {
                val activity = activity
                if (activity == null) {
                    error("Ads", "applovin native callSetDebugMode activity_is_null")
                    result.error("no attach activity", "Activity is null!", null)
                    return
                }
                // A missing debug_mode reads as false, so calling this without the argument turns
                // verbose logging off.
                val debugMode: Boolean = call.argument("debug_mode") ?: false
                AppLovinSdk.getInstance(activity)
                        .settings
                        .setVerboseLogging(debugMode)
                result.success(true)
            }
            "openDebugger" -> {
                // Opens AppLovin's mediation debugger and reports true without waiting for it to
                // close.
                AppLovinSdk.getInstance(activity).showMediationDebugger()
                result.success(true)
            }
            "loadRewardedVideoAd" -> {
                info("Ads", "RewardedVideo applovin native callLoadRewardedVideoAd")
                if (adId == null) {
                    error("Ads", "RewardedVideo applovin native callLoadRewardedVideoAd lose hash id")
                    result.error("no_hash_id", "load rewardedVideoAd lose hash id", null)
                    return
                }
                val rewardedAds = RewardedAdListener.instances
                // The listener already stored for this id is reused; otherwise a new one is built
                // with this id and the channel.
                val rewardedAd = rewardedAds[adId] ?: RewardedAdListener(adId, channel)
                // A load for an id whose ad is already LOADED and still ready creates no new ad and
                // reports success; a stale one is loaded again.
                if (rewardedAd.adState == STATE_LOADED && rewardedAd.rewardedAd?.isReady() == true) {
                    error("Ads", "RewardedVideo applovin native callLoadRewardedVideoAd ad is loaded")
                    result.success(true)
                    return
                }
                val adUnitId = call.argument<String>("adUnitId")
                if (adUnitId == null || adUnitId.isEmpty()) {
                    error("Ads", "RewardedVideo applovin native callLoadRewardedVideoAd adUnitId is null or empty")
                    result.error(
                            "no_adunit_id",
                            "a null or empty adUnitId was provided for rewarded video id=${rewardedAd.viewId}",
                            null)
                    return
                }
                if (activity == null) {
                    error("Ads", "RewardedVideo applovin native callLoadRewardedVideoAd activity is null")
                    result.error("activity_is_null", "activity_is_null", null)
                    return
                }
                info("Ads", "RewardedVideo applovin native callLoadRewardedVideoAd load")
                // A missing slot id becomes "", whose length 0 sends the load straight to MAX.
                val slotId: String = call.argument("adAmazonSlotId") ?: ""
                // The state is set to loading before the ad object is replaced, so a state query
                // during the load reports 1, or 3 once the SDK says the ad is ready.
                rewardedAd.adState = STATE_LOADING
                // The same listener object receives both ad events and revenue events. When a UID2
                // token is set at load time, it is attached as an extra parameter; changing the
                // token later does not affect an ad already loading.
                rewardedAd.rewardedAd = MaxRewardedAd.getInstance(adUnitId,
                        activity!!)?.apply {
                    setListener(rewardedAd)
                    setRevenueListener(rewardedAd)
                    MaxAdHelper.uid2Token?.let { uid2Token ->
                        setExtraParameter("uid2_token", uid2Token);
                        rewardedAd.logRewardedDebug("load interstitial: uid2_token: $uid2Token")
                    }
                }
                // The Amazon bid is requested only while amazonBidAllowed is true and a slot id is
                // given. Clearing amazonBidAllowed sends every later load for this id straight to
                // MAX. In the Amazon branch, loadAd is not called here.
                if (rewardedAd.amazonBidAllowed && slotId.length > 0) {
                    rewardedAd.amazonBidAllowed = false
                    val adLoader = DTBAdRequest()
                    // The Amazon request asks for a 320x480 video slot, and its callback receives
                    // the listener that owns the MAX ad.
                    adLoader.setSizes(DTBAdSize.DTBVideo(320, 480, slotId))
                    adLoader.loadAd(RewardedAmazonCallback(rewardedAd))
                } else {
                    rewardedAd.rewardedAd?.loadAd()
                }
                // True means the load was started, not that an ad arrived; the outcome reaches the
                // listener later.
                result.success(true)
            }
            "showRewardedVideoAd" -> {
                if (adId == null) {
                    error("Ads", "RewardedVideo applovin native callShowRewardedVideoAd lose hash id")
                    result.error("no_hash_id", "show rewardedVideoAd lose hash id", null)
                    return
                }
                val rewardedAd = RewardedAdListener.instances[adId]
                // Only state 3 passes this check, so a stale (2), loading (1) or played (4) ad
                // answers "ad_not_loaded".
                if (rewardedAd == null || rewardedAd.adState != STATE_LOADED) {
                    error("Ads", "RewardedVideo applovin native callShowRewardedVideoAd ad is not loaded")
                    result.error("ad_not_loaded", "show failed for rewardedVideo ad, no ad was loaded", null)
                    return
                }
                val placement: String? = call.argument("placement")
                var shown: Boolean = false;
                // When the state says loaded but the SDK no longer reports the ad ready, nothing
                // is shown and Dart receives false rather than an error.
                rewardedAd.rewardedAd?.let {
                    if (it.isReady()) {
                        rewardedAd.logRewardedDebug("show true!")
                        it.showAd(placement)
                        shown = true;
                    }
                }
                rewardedAd.logRewardedDebug("show2 $shown")
                result.success(shown)
                info("Ads", "RewardedVideo applovin native callShowRewardedVideoAd show")
            }
            "getRewardedAdState" -> {
                if (adId == null) {
                    error("Ads", "applovin native callGetRewardedAdsState no_hash_id")
                    result.error("no_hash_id", "get Rewarded STATE lose hash id", null)
                    return
                }
                val rewardedAd = RewardedAdListener.instances[adId]
                if (rewardedAd != null) {
                    // Corrects the stored state by the SDK's readiness. For example, a stored 3
                    // whose ad is no longer ready returns 2, and a stored 1 whose ad is already
                    // ready returns 3. Any other value, such as 4, is returned unchanged.
                    var state: Int = rewardedAd.adState
                    when (state) {
                        STATE_LOADED -> {
                            if (rewardedAd.rewardedAd?.isReady() != true) {
                                state = STATE_STALE
                            }
                        }
                        STATE_LOADING -> {
                            if (rewardedAd.rewardedAd?.isReady() == true) {
                                state = STATE_LOADED;
                            }
                        }
                    }
                    result.success(state)
                } else {
                    result.error("ad_not_found", "get ad state for rewardedVideo ad, not found ad", null)
                }
            }
            "disposeRewardedAd" -> {
                if (adId == null) {
                    error("Ads", "applovin native callDisposeRewardedVideoAd no_hash_id")
                    result.error("no_hash_id", "dispose rewardedVideoAd lose hash id", null)
                } else {
                    val rewardedAds = RewardedAdListener.instances
                    val rewardedAd = rewardedAds[adId]
                    // The SDK ad is destroyed and the entry removed under its viewId. After that,
                    // show and state calls for this id answer "ad_not_found" or "ad_not_loaded",
                    // and a new load builds a fresh listener.
                    if (rewardedAd != null) {
                        rewardedAd.rewardedAd?.destroy()
                        rewardedAds.remove(rewardedAd.viewId)
                        rewardedAd.logRewardedInfo("dispose")
                        result.success(true)
                    } else {
                        error("Ads", "applovin native callDisposeRewardedVideoAd ad_not_found")
                        result.error("ad_not_found", "dispose failed for rewardedVideo ad, not found ad", null)
                    }
                }
            }
            "disposeInterstitialAd" -> {
                if (adId == null) {
                    error("Ads", "applovin native callDisposeInterstitialAd no_hash_id")
                    result.error("no_hash_id", "dispose interstitialAd lose hash id", null)
                } else {
                    val interstitials = InterstitialAdListener.interstitials
                    val interstitial = interstitials[adId]
                    // Removal uses the listener's interstitialId. Later calls for this id then
                    // find no entry.
                    if (interstitial != null) {
                        interstitial.interstitialAd?.destroy()
                        interstitial.logInfo("dispose")
                        interstitials.remove(interstitial.interstitialId)
                        result.success(true)
                    } else {
                        error("Ads", "applovin native callDisposeInterstitialAd ad_not_found")
                        result.error("ad_not_found", "dispose failed for interstitialAd ad, not found ad", null)
                    }
                }
            }
            "loadInterstitialAd" -> {
                info("Ads", "applovin native callLoadInterstitialAd")
                if (adId == null) {
                    result.error("no_hash_id", "load interstitialAd lose hash id", null)
                    return
                }
                val interstitials = InterstitialAdListener.interstitials
                // The listener already stored for this id is reused; otherwise a new one is built
                // with this id and the channel.
                val interstitial = interstitials[adId] ?: InterstitialAdListener(adId, channel)
                // An already loaded interstitial that is still ready is kept, and the call reports
                // success without reloading; a stale one is loaded again.
                if (interstitial.adState == STATE_LOADED && interstitial.interstitialAd?.isReady() == true) {
                    error("Ads", "applovin native callLoadInterstitialAd ad is loaded")
                    result.success(true)
                    return
                }
                val adUnitId = call.argument<String>("adUnitId")
                if (adUnitId == null || adUnitId.isEmpty()) {
                    error("Ads", "applovin native callLoadInterstitialAd adUnitId is null or empty")
                    result.error(
                            "no_adunit_id",
                            "a null or empty adUnitId was provided for ad id=${interstitial.interstitialId}",
                            null)
                    return
                }
                val slotId: String? = call.argument("adAmazonSlotId")
                if (activity == null) {
                    error("Ads", "applovin native callLoadInterstitialAd activity is null")
                    result.error("activity_is_null", "activity_is_null", null)
                    return
                }
                info("Ads", "applovin native callLoadInterstitialAd load adAmazonSlotId:$slotId")
                interstitial.adState = STATE_LOADING
                // The previous ad loses its listeners before it is destroyed, so late callbacks
                // from it cannot change the state of the listener that the new ad now uses.
                interstitial.interstitialAd?.run {
                    setListener(null)
                    setRevenueListener(null)
                    destroy()
                }
                // Every load creates a new MaxInterstitialAd for the given unit, so changing
                // adUnitId between loads of the same id is allowed.
                val newInterstitialAd = MaxInterstitialAd(adUnitId, activity!!)
                interstitial.interstitialAd = newInterstitialAd
                newInterstitialAd.apply {
                    setListener(interstitial)
                    setRevenueListener(interstitial)
                    MaxAdHelper.uid2Token?.let { uid2Token ->
                        setExtraParameter("uid2_token", uid2Token);
                        interstitial.logDebug("load interstitial: uid2_token: $uid2Token")
                    }
                }
                // The same one-time rule applies as for rewarded ads: amazonBidAllowed is cleared
                // so that only the first load with a slot id requests an Amazon bid.
                if (slotId != null && !slotId.isNullOrBlank() && interstitial.amazonBidAllowed) {
                    interstitial.amazonBidAllowed = false
                    val adLoader = DTBAdRequest()
                    // Unlike the rewarded path, this request uses a plain 320x480 DTBAdSize rather
                    // than a video size.
                    adLoader.setSizes(DTBAdSize(320, 480, slotId))
                    adLoader.loadAd(AmazonInterstitialCallback(interstitial))
                } else {
                    info("InterstitialAd", "load interstitial ad ${adUnitId}");
                    interstitial.interstitialAd?.loadAd();
                }
                // True only confirms that the load was started; readiness is reported later
                // through getInterstitialAdState.
                result.success(true);
            }
            "showInterstitialAd" -> {
                if (adId == null) {
                    error("Ads", "applovin native callShowInterstitialAd lose hash id")
                    result.error("no_hash_id", "show interstitialAd lose hash id", null)
                    return
                }
                val interstitials = InterstitialAdListener.interstitials
                val interstitial = interstitials[adId]

                if (interstitial == null || interstitial.adState != STATE_LOADED) {
                    error("Ads", "applovin native callShowInterstitialAd ad is not loaded")
                    result.error("ad_not_loaded", "show failed for interstitial ad, no ad was loaded", null)
                    return
                }
                val placement: String? = call.argument("placement")
                var shown: Boolean = false;
                // As with rewarded ads, a state of 3 whose ad is no longer ready shows nothing and
                // returns false.
                interstitial.interstitialAd?.let {
                    if (it.isReady()) {
                        interstitial.logDebug("show true!")
                        it.showAd(placement)
                        shown = true;
                    }
                }
                interstitial.logDebug("show2 $shown")
                result.success(shown)
                info("Ads", "applovin native callShowInterstitialAd show");

            }
            "getInterstitialAdState" -> {
                if (adId == null) {
                    error("Ads", "applovin native callGetInterstitialAdsState no_hash_id")
                    result.error("no_hash_id", "get Interstitial STATE lose hash id", null)
                } else {
                    val interstitials = InterstitialAdListener.interstitials
                    val interstitial = interstitials[adId]
                    if (interstitial != null) {
                        // Uses the same readiness correction as getRewardedAdState: a stored 3
                        // without a ready ad returns 2, a stored 1 with a ready ad returns 3, and
                        // other values pass through.
                        var state: Int = interstitial.adState
                        when (state) {
                            STATE_LOADED -> {
                                if (interstitial.interstitialAd?.isReady() != true) {
                                    state = STATE_STALE
                                }
                            }
                            STATE_LOADING -> {
                                if (interstitial.interstitialAd?.isReady() == true) {
                                    state = STATE_LOADED
                                }
                            }
                        }
                        info("Ads", "applovin native callGetInterstitialAdsState[${interstitial.interstitialAd?.adUnitId}] ad.getState() = $state")
                        result.success(state)
                    } else {
                        error("Ads", "applovin native callGetInterstitialAdsState ad_not_found")
                        result.error("ad_not_found", "getAdState for Interstitial ad, not found ad", null)
                    }
                }
            }
            "isInterstitialAdLoaded" -> {
                if (adId == null) {
                    error("Ads", "applovin native callInterstitialAdLoaded lose hash id")
                    result.error("no_hash_id", "is interstitialAd loaded lose hash id", null)
                    return
                }
                val interstitials = InterstitialAdListener.interstitials
                val interstitial = interstitials[adId]
                if(interstitial == null) {
                    error("Ads", "applovin native callInterstitialAdLoaded ad is not loaded")
                    result.error("no_ad_for_id",
                            "isAdLoaded failed, no add exists for interstitialAd id=$adId", null)
                    return
                }
                // Unlike getInterstitialAdState, this answer checks only the stored state and not
                // SDK readiness, so a stale ad still stored as 3 reports true.
                if (interstitial.adState == STATE_LOADED) {
                    result.success(true)
                } else {
                    result.success(false)
                }
                info("Ads", "applovin native callInterstitialAdLoaded status:${interstitial.adState}")
            }
            "loadMrecAd" -> {
                info("Ads", "applovin native callLoadMrecAd")
                // MREC loads have no "already loaded" shortcut. Every call destroys the current
                // view and starts a fresh load.
                if (adId == null) {
                    result.error("no_hash_id", "load mrecAd lose hash id", null)
                    return
                }
                val adUnitId = call.argument<String>("adUnitId")
                if (adUnitId == null || adUnitId.isEmpty()) {
                    error("Ads", "applovin native callLoadMrecAd adUnitId is null or empty")
                    result.error(
                            "no_adunit_id",
                            "a null or empty adUnitId was provided for ad id=$adId",
                            null)
                    return
                }
                val slotId: String? = call.argument("adAmazonSlotId")
                // A missing placement becomes "Unknown" on the view.
                var placement: String? = call.argument("placement")
                if (activity == null) {
                    error("Ads", "applovin native callLoadMrecAd activity is null")
                    result.error("activity_is_null", "activity_is_null", null)
                    return
                }
                val mrecAds = MrecAdListener.instances
                val mrecAd = mrecAds[adId] ?: MrecAdListener(adId, channel)
                info("Ads", "applovin native callLoadMrecAd load")
                // The old view is destroyed before a new one is assigned, but the container from
                // an earlier show still exists. showMrecAd detects that the new view has a
                // different parent and rebuilds the container.
                mrecAd.adState = STATE_LOADING
                mrecAd.adView?.destroy()
                mrecAd.adView = MaxAdView(adUnitId, MaxAdFormat.MREC, activity!!).apply {
                    setPlacement(placement ?: "Unknown")
                    setListener(mrecAd)
                    setRevenueListener(mrecAd)
                    setExtraParameter("allow_pause_auto_refresh_immediately", "true");
                    MaxAdHelper.uid2Token?.let { uid2Token ->
                        setExtraParameter("uid2_token", uid2Token);
                    }
                    // Auto-refresh stays stopped after load and starts only when showMrecAd
                    // attaches and reveals the view, so a hidden MREC does not refresh.
                    stopAutoRefresh()
                }
                // Unlike the interstitial and rewarded paths, a 300x250 Amazon bid is requested on
                // every load that has a slot id, since no one-time flag is checked.
                if (slotId != null && !slotId.isNullOrBlank()) {
                    val adLoader = DTBAdRequest()
                    adLoader.setSizes(DTBAdSize(300, 250, slotId))
                    adLoader.loadAd(MrecAmazonCallback(mrecAd))
                } else {
                    mrecAd.adView?.loadAd()
                }
                result.success(true)
            }
            "hideMrecAd" -> {
                if (adId == null) {
                    error("Ads", "applovin native callHideMrecAd no_hash_id")
                    result.error("no_hash_id", "hide mrectAd lose hash id", null)
                    return
                }
                val mrecAds = MrecAdListener.instances
                val mrecAd = mrecAds[adId]
                if (mrecAd == null) {
                    error("Ads", "applovin native callHideMrecAd ad_not_loaded")
                    result.error("ad_not_loaded", "mrecAd is null", null)
                    return
                }
                val activity = activity
                if (activity == null) {
                    error("Ads", "applovin native callHideMrecAd activity_is_null")
                    result.error("activity_is_null", "activity_is_null", null)
                    return
                }
                // Pausing applies only when a view with the ad's viewId is in the activity's
                // hierarchy. If none is found, nothing changes and the call still answers true.
                if (activity.findViewById<View>(mrecAd.viewId) != null) {
                    mrecAd.adView!!.setExtraParameter("allow_pause_auto_refresh_immediately", "true");
                    mrecAd.adView!!.stopAutoRefresh()
                    mrecAd.adView!!.visibility = View.GONE
                }
                result.success(true)
            }
            "showMrecAd" -> {
                if (adId == null) {
                    error("Ads", "applovin native callShowMrecAd lose hash id")
                    result.error("no_hash_id", "show mrecAd lose hash id", null)
                    return
                }
                val mrecAds = MrecAdListener.instances
                val mrecAd = mrecAds[adId]
                // Banners and MRECs may be shown again after being played, so both state 3 and
                // state 4 pass.
                if (mrecAd == null || (mrecAd.adState != STATE_LOADED &&
                                mrecAd.adState != STATE_PLAYED)) {
                    error("Ads", "applovin native callShowMrecAd ad is not loaded ${mrecAd?.adState}")
                    result.error("ad_not_loaded", "show failed for mrec ad, no ad was loaded ${mrecAd?.adState}", null)
                    return
                }
                val horizontalOffsetArg: Double? = call.argument("horizontalOffset")
                val verticalOffsetArg: Double? = call.argument("verticalOffset")
                error("Ads", "horizontalOffset:$horizontalOffsetArg verticalOffset:$verticalOffsetArg")
                val currentActivity = activity
                if (currentActivity != null) {
                    // Offsets arrive in dp and are stored in pixels via toDp. For example, 16 dp
                    // and 100 dp at a density of 2.0 become margins of 32 px left and 200 px top.
                    val horizontalOffset: Float? = horizontalOffsetArg.toDp()
                    val verticalOffset: Float? = verticalOffsetArg.toDp()
                    var adContainerView: ViewGroup? = currentActivity.findViewById(mrecAd.viewId)
                    var paramChanged = false
                    // Both offsets are stored in pixels. setMargins below reads them back: left is
                    // horizontalOffset and top is verticalOffset. A null offset keeps the value
                    // stored by an earlier show.
                    if (verticalOffset != null && verticalOffset != mrecAd.verticalOffset) {
                        mrecAd.verticalOffset = verticalOffset
                        paramChanged = true
                    }
                    if (horizontalOffset != null && horizontalOffset != mrecAd.horizontalOffset) {
                        mrecAd.horizontalOffset = horizontalOffset
                        paramChanged = true
                    }
                    // A changed offset cannot move an attached container, and a reloaded ad view
                    // is not in it, so in either case the container is emptied and detached. It is
                    // then rebuilt below with the current margins.
                    if (adContainerView != null && (paramChanged || mrecAd.adView?.parent !== adContainerView)) {
                        info("MrecAd", "params changed! re-attach view!!")
                        adContainerView.removeAllViews()
                        (adContainerView.parent as ViewGroup).removeView(adContainerView)
                        adContainerView = null
                    }
                    if (adContainerView == null) {
                        // The container takes the ad's viewId as its own id, which is how
                        // hideMrecAd and later shows find it. The ad view is fixed at 300x250 dp
                        // at the top-start corner, shifted by the stored margins. The container
                        // fills the whole window above the existing content.
                        val adContainerView = FrameLayout(currentActivity).apply {
                            id = mrecAd.viewId
                        }
                        val width = AppLovinSdkUtils.dpToPx(currentActivity, 300)
                        val height = AppLovinSdkUtils.dpToPx(currentActivity, 250)
                        val adLayoutParams: FrameLayout.LayoutParams = FrameLayout.LayoutParams(width, height).apply {
                            gravity = Gravity.TOP or Gravity.START
                            setMargins(mrecAd.horizontalOffset.toInt(), mrecAd.verticalOffset.toInt(), 0, 0);

                        }
                        adContainerView.addView(mrecAd.adView, adLayoutParams)
                        currentActivity.addContentView(adContainerView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                        mrecAd.adView!!.visibility = View.VISIBLE
                        // A freshly attached view is made visible and auto-refresh starts;
                        // auto-refresh was stopped at load or by an earlier hide.
                        mrecAd.adView!!.startAutoRefresh()
                    } else {
                        // The container already holds this same view with unchanged margins, so
                        // only refresh and visibility are restored.
                        mrecAd.adView!!.startAutoRefresh()
                        mrecAd.adView!!.visibility = View.VISIBLE
                    }
                    result.success(true)
                    info("Ads", "applovin native callShowMrecAd show")
                } else {
                    result.error("activity_is_null", "activity_is_null", null)
                    error("Ads", "applovin native callShowMrecAd activity is null")
                }
            }
            "disposeMrecAd" -> {
                this@ApplovinFlutterPlugin.disposeViewAd(adId, result, mrec = true)
            }
            "loadBannerAd" -> {
                info("Ads", "applovin native callLoadBannerAd")
                if (adId == null) {
                    result.error("no_hash_id", "load bannerAd lose hash id", null)
                    return
                }
                val adUnitId = call.argument<String>("adUnitId")
                if (adUnitId == null || adUnitId.isEmpty()) {
                    error("Ads", "applovin native callLoadBannerAd adUnitId is null or empty")
                    result.error(
                            "no_adunit_id",
                            "a null or empty adUnitId was provided for ad id=$adId",
                            null)
                    return
                }
                val slotId: String? = call.argument("adAmazonSlotId")
                var placement: String? = call.argument("placement")
                if (activity == null) {
                    error("Ads", "applovin native callLoadBannerAd activity is null")
                    result.error("activity_is_null", "activity_is_null", null)
                    return
                }
                val adsHolder = BannerAdListener.banners
                // The listener already stored for this id is reused; otherwise a new one is built
                // with this id and the channel. The previous view is destroyed before the
                // replacement is created.
                val adHolder = adsHolder[adId] ?: BannerAdListener(adId, channel)
                info("Ads", "applovin native callLoadBannerAd load")
                adHolder.adState = STATE_LOADING
                adHolder.adView?.destroy()
                adHolder.adView = MaxAdView(adUnitId, activity!!).apply {
                    setPlacement(placement ?: "Unknown")
                    setListener(adHolder)
                    setRevenueListener(adHolder)
                    setExtraParameter("allow_pause_auto_refresh_immediately", "true");
                    MaxAdHelper.uid2Token?.let { uid2Token ->
                        setExtraParameter("uid2_token", uid2Token);
                        // The token used for this load is also kept on the holder, so it stays
                        // with that banner even if the global token changes later.
                        adHolder.uid2Token = uid2Token;
                    }
                    stopAutoRefresh()
                }
                if (slotId != null && !slotId.isNullOrBlank()) {
                    // The elapsed-realtime start time is passed to the Amazon callback with the
                    // holder. The 320x50 bid is requested on every load with a slot id, since no
                    // one-time flag applies here.
                    val startTime =SystemClock.elapsedRealtime();
                    val adLoader = DTBAdRequest()
                    adLoader.setSizes(DTBAdSize(320, 50, slotId))
                    adLoader.loadAd(AmazonBannerCallback(adHolder, startTime))
                } else {
                    adHolder.adView?.loadAd()
                }
                result.success(true)
            }
            "showBannerAd" -> {
                if (adId == null) {
                    error("Ads", "applovin native callShowBannerAd lose hash id")
                    result.error("no_hash_id", "show bannerAd lose hash id", null)
                    return
                }
                val adHolders = BannerAdListener.banners
                val adHolder = adHolders[adId]
                if (adHolder == null || (adHolder.adState != STATE_LOADED &&
                                adHolder.adState != STATE_PLAYED)) {
                    error("Ads", "applovin native callShowBannerAd ad is not loaded ${adHolder?.adState}")
                    result.error("ad_not_loaded", "show failed for banner ad, no ad was loaded ${adHolder?.adState}", null)
                    return
                }
                // Defaults are position 1 and offset 0.0 dp. The offset is converted to pixels
                // before show receives it.
                val position: Int = call.argument("position") ?: 1
                val offset: Double = call.argument("offset") ?: 0.0
                val currentActivity = activity
                if (currentActivity != null) {
                    adHolder.show(currentActivity, position, offset.toDp())
                    result.success(true)
                    info("Ads", "applovin native callShowBannerAd show")
                } else {
                    result.error("activity_is_null", "activity_is_null", null)
                    error("Ads", "applovin native callShowBannerAd activity is null")
                }
            }
            "hideBannerAd" -> {
                if (adId == null) {
                    error("Ads", "applovin native callHideBannerAd no_hash_id")
                    result.error("no_hash_id", "hide bannerAd lose hash id", null)
                    return
                }
                val adHolders = BannerAdListener.banners
                val adHolder = adHolders[adId]
                if (adHolder == null) {
                    error("Ads", "applovin native callHideBannerAd ad_not_loaded")
                    result.error("ad_not_loaded", "bannerAd is null", null)
                    return
                }
                val activity = activity
                if (activity == null) {
                    error("Ads", "applovin native callHideBannerAd activity_is_null")
                    result.error("activity_is_null", "activity_is_null", null)
                    return
                }
                // Hiding pauses refresh only for a container present in the activity that is not
                // already GONE. Otherwise the call is a no-op that still returns true.
                if (activity.findViewById<View>(adHolder.bannerId) != null) {
                    if (adHolder.adView!!.visibility != View.GONE) {
                        adHolder.adView!!.setExtraParameter("allow_pause_auto_refresh_immediately", "true");
                        adHolder.adView!!.stopAutoRefresh()
                        adHolder.adView!!.visibility = View.GONE
                    }
                }
                result.success(true)
            }
            "disposeBannerAd" -> {
                disposeViewAd(adId, result)
            }
            "updateOrientation" -> {
                // A missing orientation reads as 0. Only the first banner in the map is compared
                // with it.
                val orientation: Int = call.argument("orientation") ?: 0
                activity?.let {
                    val banners = BannerAdListener.banners;
                    val iterator = banners.valueIterator()
                    // only the first banner is handled
                    if (iterator.hasNext()) {
                        val bannerAd = iterator.next()
                        val adContainerView: ViewGroup? = it.findViewById(bannerAd.bannerId)
                        // When the orientation changes and the banner's container is in the view
                        // tree, the view is paused and hidden, and the container is detached. The
                        // banner is shown again only if it was visible before, so a hidden banner
                        // stays hidden after rotation.
                        if (bannerAd.orientation != orientation && adContainerView != null) {
                            val viewVisible = bannerAd.adView!!.visibility != View.GONE
                            bannerAd.adView!!.setExtraParameter("allow_pause_auto_refresh_immediately", "true");
                            bannerAd.adView!!.stopAutoRefresh()
                            bannerAd.adView!!.visibility = View.GONE
                            adContainerView.removeAllViews()
                            (adContainerView.parent as ViewGroup).removeView(adContainerView)
                            if (viewVisible) {
                                bannerAd.show(it, null, null);
                            }
                        }
                        // The new orientation is stored even when no container was found, so a
                        // later call with the same value does nothing.
                        bannerAd.orientation = orientation;
                    }
                }
                result.success(true)
            }
            "isTablet" -> {
                val activity = activity;
                if (activity == null) {
                    error("Ads", "applovin native callIsTablet activity_is_null")
                    result.error("no attach activity", "Activity is null!", null)
                    return
                }
                // Gives Dart the same tablet test that getBannerAdSize uses to choose between 50
                // and 90 dp.
                result.success(AppLovinSdkUtils.isTablet(activity))
            }

            "updateUid2Token" -> {
                if (activity == null) {
                    error("Ads", "applovin native callUpdateUid2Token activity_is_null")
                    result.error("no attach activity", "Activity is null!", null)
                    return
                }
                // The new token only affects ads loaded after this call, because each load reads
                // MaxAdHelper.uid2Token when it builds its ad. A missing or empty token leaves the
                // previous one in place.
                val uid2TokenArg = call.argument<String>("uid2_token")
                if (uid2TokenArg != null) {
                    setUid2Token(uid2TokenArg)
                }
                result.success(true)
                info("Ads", "native callSetUid2Token $uid2TokenArg")
            }
            "gatherConsentAndInitialize" -> {
                info("GuruAds", "callGatherConsentAndInitialize ${call.argument<Any>("debug_geography")}")
                val debugGeographyArg: Int? = call.argument("debug_geography")
                val deviceIdArg: String? = call.argument("test_device_id")
                // A single test device id becomes a one-element set, and none becomes an empty
                // set.
                val deviceIds = if (deviceIdArg != null) setOf(deviceIdArg) else emptySet();
                info("GuruAds", "callGatherConsentAndInitialize debugGeography:$debugGeographyArg, deviceIds:$deviceIds");
                // The timeout, the completion listener and the canRequestAds check below can each
                // reach initializeAds with the same call and result; only the first of them goes
                // on, so the result is answered once. Only one timeout is pending at a time, so a
                // repeated call reuses the pending task.
                val reached = AtomicBoolean(false)
                // Separate gatherConsentAndInitialize calls each have their own guard. Across
                // calls, the initialized flag inside initializeAds still stops a second SDK
                // initialization, and a later call is answered with isInitialized.
                val initializeOnce = { if (reached.compareAndSet(false, true)) initializeAds(call, result) }
                if (consentTimeoutTask == null) {
                    // initialize anyway if consent gathering does not finish in time
                    val timeoutTask = Runnable {
                        consentTimeoutTask = null
                        initializeOnce()
                    }
                    // The delay is 15000 ms, 15 seconds after the first call that found no pending
                    // timeout.
                    mainHandler.postDelayed(timeoutTask, 15000);
                    consentTimeoutTask = timeoutTask
                }
                // onMethodCall has already rejected calls without an activity, so the non-null
                // assertion holds at this point.
                val consentRequest = ConsentRequest.Builder(activity!!)
                    .debugGeography(debugGeographyArg)
                    .addDeviceIds(deviceIds)
                    .withConsentGatheringCompleteListener { _ ->
                        consentTimeoutTask?.let {
                            mainHandler.removeCallbacks(it)
                        }
                        consentTimeoutTask = null
                        initializeOnce()
                    }
                    .build();
                // A failure in gather is only logged. The pending timeout, or the canRequestAds
                // check below, still leads to initialization, so the Dart future is still
                // answered.
                try {
                    consentManager.value.gather(consentRequest)
                } catch (e: Throwable) {
                    info("GuruAds", "gather consent error! $e");
                }
                // When ads can already be requested, the SDK is initialized at once and the
                // pending timeout is cancelled. The completion listener may still fire later, but
                // only the first path goes on.
                if (consentManager.value.canRequestAds == true) {
                    consentTimeoutTask?.let {
                        mainHandler.removeCallbacks(it)
                    }
                    consentTimeoutTask = null;
                    initializeOnce();
                }

            }
            "afterAcceptPrivacy" -> {
                debug("Ads", "applovin native callAfterAcceptPrivacy")
                // Only records consent as granted; this channel has no call that withdraws it.
                AppLovinPrivacySettings.setHasUserConsent(true, activity);
                result.success(true)
            }
            "hasUserConsent" -> {
                // Returns AppLovin's stored consent flag for the attached activity's context.
                result.success(AppLovinPrivacySettings.hasUserConsent(activity))
            }

            else -> result.notImplemented()
        }
    }
}
