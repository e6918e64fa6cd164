/*
 * Drives the ads plugin through a Dart object that calls methods on the plugin's channel and
 * records what the plugin sends back. Each reply is compared as its string form, such as "success
 * true" or "error code message", and events sent to Dart are checked in order by method name. One
 * helper ticks the main thread after a call and one doesn't, so a test can read ad state before a
 * load or show has answered. Log text is read back per tag through Robolectric's ShadowLog.
 */
package ads.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import io.flutter.plugin.common.MethodCall;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import launcher.Dart;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLog;

/**
 * The ads plugin's jobs on channel guru_applovin_flutter, over the ad-SDK stand-ins (a load answers
 * at once on the main thread; an ad unit id beginning with "fail" fails). The ad registries live
 * as long as the process, so each test uses ids of its own.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AdsPluginTest {
    private static final String CHANNEL = "guru_applovin_flutter";
    private Dart dart;

    @Before
    public void setUp() {
        // A fresh Dart per test, so events() and names() see only this test's traffic.
        dart = Dart.start();
    }

    /**
     * Pairs alternating arguments into an insertion-ordered map: ("id", 11, "adUnitId", "x") gives
     * {id=11, adUnitId=x}. An odd count throws ArrayIndexOutOfBoundsException, and a non-String
     * key throws ClassCastException.
     */
    private static Map<String, Object> args(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    /** Calls, then lets the SDK stand-ins answer. */
    private String call(String method, Object... keysAndValues) {
        // The reply is taken before the tick, so it is the plugin's immediate answer; events the
        // tick causes land in received for later checks.
        String reply = dart.callAndWait(CHANNEL, method, args(keysAndValues)).toString();
        Dart.tick();
        return reply;
    }

    /** Calls without letting the main thread run. */
    private String now(String method, Object... keysAndValues) {
        return dart.call(CHANNEL, method, args(keysAndValues)).toString();
    }

    private List<MethodCall> events() {
        List<MethodCall> events = new ArrayList<>();
        // A channel with no traffic yields an empty list, not null.
        for (Object m : dart.received.getOrDefault(CHANNEL, List.of())) events.add((MethodCall) m);
        return events;
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (MethodCall e : events()) names.add(e.method);
        return names;
    }

    private Map<?, ?> event(String name) {
        // Returns the first event of that name only; the failure message lists every name seen.
        for (MethodCall e : events()) if (e.method.equals(name)) return (Map<?, ?>) e.arguments;
        throw new AssertionError("no " + name + " in " + names());
    }

    private static String log(String tag) {
        StringBuilder b = new StringBuilder();
        // Joins every message under the tag, one per line, so a contains check can match any
        // single log call.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) b.append(item.msg).append('\n');
        return b.toString();
    }

    private FrameLayout.LayoutParams params(View view) {
        return (FrameLayout.LayoutParams) view.getLayoutParams();
    }

    @Test
    public void initializeStartsTheSdkWithItsSegmentsAndARepeatIsAnswered() {
        String segments = "{\"segments\": [{\"key\": 1, \"values\": [2, 3]}, {\"key\": 0, \"values\": [4]},"
                + " {\"key\": 5, \"values\": []}]}";
        assertEquals("success true", call("initialize", "max_sdk_key", "key", "segments", segments));
        // The logged segments close after key 1 with [2, 3], so key 0 and key 5 with its empty
        // value list are not passed on. The second initialize, without segments, still succeeds.
        assertTrue(log("AppLovinSdk"), log("AppLovinSdk").contains("sdkKey=key mediationProvider=max segments=[1=[2, 3]]"));
        assertEquals("success true", call("initialize", "max_sdk_key", "key"));
        assertEquals("success true", call("setDebugMode", "debug_mode", true));
        assertEquals("success true", call("openDebugger"));
    }

    @Test
    public void consentIsGatheredThenTheSdkStartsAndAcceptingIsKept() {
        // Consent reads false before and after gathering and turns true only after
        // afterAcceptPrivacy; a later gather with no debug settings still succeeds.
        assertEquals("success false", call("hasUserConsent"));
        assertEquals("success true", call("gatherConsentAndInitialize", "max_sdk_key", "key", "debug_geography", 1,
                "test_device_id", "device"));
        assertEquals("success false", call("hasUserConsent"));
        assertEquals("success true", call("afterAcceptPrivacy"));
        assertEquals("success true", call("hasUserConsent"));
        assertEquals("success true", call("gatherConsentAndInitialize", "max_sdk_key", "key"));
    }

    @Test
    public void interstitialLoadsShowsAndIsDisposed() {
        assertEquals("success true", call("loadInterstitialAd", "id", 11, "adUnitId", "inter11"));
        assertEquals("success true", call("isInterstitialAdLoaded", "id", 11));
        assertEquals("success 3", call("getInterstitialAdState", "id", 11));
        assertEquals("success true", call("showInterstitialAd", "id", 11, "placement", "menu"));
        // A show yields these four events in this order. Once hidden the ad is no longer loaded,
        // and after dispose its state query answers ad_not_found.
        assertEquals(List.of("onInterstitialAdLoaded", "onInterstitialAdDisplayed", "onAdImpression",
                "onInterstitialAdHidden"), names());
        assertEquals("success false", call("isInterstitialAdLoaded", "id", 11));
        assertEquals("success true", call("disposeInterstitialAd", "id", 11));
        assertEquals("error ad_not_found getAdState for Interstitial ad, not found ad", call("getInterstitialAdState", "id", 11));
    }

    @Test
    public void rewardedLoadsAfterAFailedAmazonBidShowsRewardsAndIsDisposed() {
        // The slot id begins with fail, yet the rewarded load still succeeds and shows, adding the
        // reward event before hidden.
        assertEquals("success true", call("loadRewardedVideoAd", "id", 21, "adUnitId", "rewarded21", "adAmazonSlotId", "failslot"));
        assertEquals("success 3", call("getRewardedAdState", "id", 21));
        assertEquals("success true", call("showRewardedVideoAd", "id", 21));
        assertEquals(List.of("onRewardedVideoAdLoaded", "onRewardedVideoAdDisplayed", "onAdImpression",
                "onRewardedVideoUserRewarded", "onRewardedVideoAdHidden"), names());
        assertEquals("success true", call("disposeRewardedAd", "id", 21));
        assertEquals("error ad_not_found get ad state for rewardedVideo ad, not found ad", call("getRewardedAdState", "id", 21));
    }

    @Test
    public void bannerLoadsShowsHidesTurnsAndIsDisposed() {
        // Width -1.0 with height 50.0; the banner's container view takes the ad id as its view id,
        // and the ad is its first child.
        assertEquals("success {width=-1.0, height=50.0}", call("getBannerAdSize"));
        assertEquals("success false", call("isTablet"));
        assertEquals("success true", call("loadBannerAd", "id", 31, "adUnitId", "banner31", "adAmazonSlotId", "slot"));
        assertEquals("success true", call("showBannerAd", "id", 31));
        View container = dart.activity.get().findViewById(31);
        View ad = ((FrameLayout) container).getChildAt(0);
        assertEquals(View.VISIBLE, ad.getVisibility());
        ad.performClick();
        assertEquals("success true", call("hideBannerAd", "id", 31));
        assertEquals(View.GONE, ad.getVisibility());
        assertEquals("success true", call("showBannerAd", "id", 31));
        assertEquals("success true", call("updateOrientation", "orientation", 1));
        // Click, hide and reshow each add events. updateOrientation adds a hidden, displayed and
        // impression run while the banner is shown.
        assertEquals(List.of("onBannerAmazonRequestCompleted", "onBannerAdLoaded", "onBannerAdDisplayed", "onAdImpression",
                "onBannerAdClicked", "onBannerAdHidden", "onBannerAdDisplayed", "onAdImpression", "onBannerAdHidden", "onBannerAdDisplayed",
                "onAdImpression"), names());
        assertEquals(true, event("onBannerAmazonRequestCompleted").get("success"));
        assertEquals("success true", call("disposeBannerAd", "id", 31));
        // Dispose removes the container from the activity.
        assertNull(dart.activity.get().findViewById(31));
    }

    @Test
    public void mrecShowsAtItsOffsetsHidesAndDisposingLeavesABannerOfTheSameId() {
        call("loadBannerAd", "id", 41, "adUnitId", "banner41");
        assertEquals("success true", call("loadMrecAd", "id", 41, "adUnitId", "mrec41"));
        assertEquals("success true", call("showMrecAd", "id", 41, "horizontalOffset", 10.0, "verticalOffset", 20.0));
        View ad = ((FrameLayout) dart.activity.get().findViewById(41)).getChildAt(0);
        // Margins equal the offsets (10 and 20, with 1 dp equal to 1 px here), and the size is 300
        // by 250.
        assertEquals(List.of(10, 20, 300, 250), List.of(params(ad).leftMargin, params(ad).topMargin, params(ad).width,
                params(ad).height));
        assertEquals("success true", call("hideMrecAd", "id", 41));
        assertEquals(View.GONE, ad.getVisibility());
        assertEquals("success true", call("disposeMrecAd", "id", 41));
        assertNull(dart.activity.get().findViewById(41));
        // Disposing the MREC removes the shared-id container but leaves banner 41 in the banner
        // registry, so a second MREC dispose errors.
        assertNotNull(BannerAdListener.Companion.getBanners().get(41));
        assertEquals("error ad_not_found dispose failed for bannerAd ad, no add exists for id=41", call("disposeMrecAd", "id", 41));
        assertEquals(List.of("onBannerAdLoaded", "onMrecAdLoaded", "onMrecAdDisplayed", "onAdImpression", "onMrecAdHidden"), names());
    }

    @Test
    public void aReloadedBannerOrMrecIsShownInPlaceOfTheOldAd() {
        // Loading again and showing must put a new, visible view in the container instead of the
        // old one, for banners and MRECs alike.
        for (String kind : new String[] {"Banner", "Mrec"}) {
            int id = kind.equals("Banner") ? 32 : 42;
            call("load" + kind + "Ad", "id", id, "adUnitId", kind + id);
            call("show" + kind + "Ad", "id", id);
            View old = ((FrameLayout) dart.activity.get().findViewById(id)).getChildAt(0);
            call("load" + kind + "Ad", "id", id, "adUnitId", kind + id);
            assertEquals("success true", call("show" + kind + "Ad", "id", id));
            View shown = ((FrameLayout) dart.activity.get().findViewById(id)).getChildAt(0);
            assertNotSame(kind, old, shown);
            assertEquals(View.VISIBLE, shown.getVisibility());
        }
    }

    @Test
    public void aNewUid2TokenReachesTheNetworksAndALoadedBannerWhenShown() {
        call("loadBannerAd", "id", 51, "adUnitId", "banner51");
        assertEquals("success true", call("updateUid2Token", "uid2_token", "token51"));
        // The token reaches both network logs at update time, but reaches the banner's extra
        // parameter only when the banner is shown after it.
        assertTrue(log("InMobiSdk").contains("{\"uidapi.com\":\"token51\"}"));
        assertTrue(log("RenlaRix").contains("uidapi.com:token51"));
        call("showBannerAd", "id", 51);
        assertTrue(log("AppLovinSdk").contains("[banner51] extra parameter uid2_token=token51"));
    }

    @Test
    public void adStateIsCheckedAgainstTheSdkAndAStaleAdIsLoadedAgain() {
        call("loadInterstitialAd", "id", 61, "adUnitId", "inter61");
        // Without a tick the show has not answered, so the state reads 2 rather than 3. A new load
        // returns it to 3, and names() then holds two loaded events and no show events.
        now("showInterstitialAd", "id", 61);
        assertEquals("success 2", now("getInterstitialAdState", "id", 61));
        assertEquals("success true", call("loadInterstitialAd", "id", 61, "adUnitId", "inter61"));
        assertEquals("success 3", call("getInterstitialAdState", "id", 61));
        assertEquals(List.of("onInterstitialAdLoaded", "onInterstitialAdLoaded"), names());
        call("loadRewardedVideoAd", "id", 62, "adUnitId", "rewarded62");
        now("showRewardedVideoAd", "id", 62);
        assertEquals("success 2", now("getRewardedAdState", "id", 62));
        assertEquals("success true", call("loadRewardedVideoAd", "id", 62, "adUnitId", "rewarded62"));
        assertEquals("success 3", call("getRewardedAdState", "id", 62));
        call("loadRewardedVideoAd", "id", 63, "adUnitId", "failrewarded63");
        // A failed load also leaves state 2.
        assertEquals("success 2", call("getRewardedAdState", "id", 63));
    }

    @Test
    public void payloadsCarryTheIdAndTheAdDetails() throws Exception {
        call("loadInterstitialAd", "id", 71, "adUnitId", "failinter71");
        // A failed load carries the id, error code 204, the unit id and the waterfall name.
        assertEquals(Map.of("id", 71, "ad_error_code", 204, "ad_unit_name", "failinter71", "ad_waterfall_name", "placeholder"),
                event("onInterstitialAdLoadFailed"));
        call("loadInterstitialAd", "id", 72, "adUnitId", "inter72");
        call("showInterstitialAd", "id", 72, "placement", "menu");
        Map<?, ?> displayed = event("onInterstitialAdDisplayed");
        assertEquals(Set.of("id", "ad_platform", "ad_revenue", "ad_format", "ad_source", "ad_unit_name", "ad_creative_id",
                "ad_placement", "ad_network_name", "ad_network_placement", "review_creative_id"), displayed.keySet());
        assertEquals(List.of(72, "INTER", "menu"), List.of(displayed.get("id"), displayed.get("ad_format"), displayed.get("ad_placement")));
        // Displayed has eleven keys, hidden carries only the id, and the impression payload is a
        // sixteen-field JSON string.
        assertEquals(Map.of("id", 72), event("onInterstitialAdHidden"));
        JSONObject impression = new JSONObject((String) event("onAdImpression").get("payload"));
        assertEquals(16, impression.length());
        assertEquals(List.of("inter72", "menu", "USD", "US"), List.of(impression.get("adunit_id"), impression.get("placement"),
                impression.get("currency"), impression.get("country")));
    }

    @Test
    public void aBannerIsPlacedByItsPositionAndOffset() {
        call("loadBannerAd", "id", 81, "adUnitId", "banner81");
        DisplayMetrics m = dart.activity.get().getResources().getDisplayMetrics();
        float size = Math.min(m.widthPixels, m.heightPixels);
        // Side positions rotate the ad and shift it along x. For a 320 px short side, position 2
        // gives 25 - 160 + 10 = -125 and position 3 gives 160 - 25 - 10 = 125.
        Object[][] cases = {
            // position, gravity, rotation, translationX, translationY (offset 10 dp = 10 px here)
            {0, Gravity.TOP | Gravity.CENTER, 0f, 0f, 10f},
            {2, Gravity.CENTER | Gravity.START, 90f, 25 - size / 2 + 10, 0f},
            {3, Gravity.CENTER | Gravity.END, 270f, size / 2 - 25 - 10, 0f},
            {1, Gravity.BOTTOM | Gravity.CENTER, 0f, 0f, -10f},
        };
        for (Object[] c : cases) {
            call("showBannerAd", "id", 81, "position", c[0], "offset", 10.0);
            View ad = ((FrameLayout) dart.activity.get().findViewById(81)).getChildAt(0);
            assertEquals(List.of(c[1], c[2], c[3], c[4]),
                    List.of(params(ad).gravity, ad.getRotation(), ad.getTranslationX(), ad.getTranslationY()));
            // The width always equals the screen's shorter side, whatever the position.
            assertEquals((int) size, params(ad).width);
        }
    }

    @Test
    public void mistakesAreAnswered() {
        // A blank key is rejected, after which a valid key still initializes.
        assertEquals("error maxSdkKey invalid maxSdkKey invalid", call("initialize", "max_sdk_key", " "));
        assertEquals("success true", call("initialize", "max_sdk_key", "key"));
        assertEquals("error no_adunit_id a null or empty adUnitId was provided for ad id=91",
                call("loadBannerAd", "id", 91, "adUnitId", ""));
        // Missing id, show before load and an unknown method each get their own answer.
        assertEquals("error no_hash_id load interstitialAd lose hash id", call("loadInterstitialAd", "adUnitId", "inter"));
        assertEquals("error ad_not_loaded show failed for rewardedVideo ad, no ad was loaded", call("showRewardedVideoAd", "id", 92));
        assertEquals("notImplemented", call("loadNativeAd", "id", 93));
        // With the activity destroyed, even isTablet answers no_activity.
        dart.activity.pause().stop().destroy();
        assertEquals("error no_activity firebase_admob plugin requires a foreground activity", call("isTablet"));
    }
}
