/*
 * Routes a loaded ad, described by a TradPlus adapter and its TPAdInfo, to a TL1 handler chosen
 * from the numeric id of the adapter's waterfall entry. checkClass is the entry point. It reads
 * that id and hands off to checkNetwork, which first requires that some rule in the GuardConfInfo
 * carries the same ad source id. For each id with its own branch, the code turns the ad's format
 * string into a type name and the network SDK's version into a handler label. It then asks NM1.a
 * for a handler under a package derived from a marker class plus the lowercased type, and calls
 * parse on it. Ids without their own branch go to JM1.b only when the id is 40 or the waterfall
 * entry is flagged as ADX.
 */
package com.elrolix.guard.sdk;

import com.applovin.sdk.AppLovinSdk;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.elrolix.guard.FM1;
import com.elrolix.guard.JM1;
import com.elrolix.guard.KM1;
import com.elrolix.guard.LM1;
import com.elrolix.guard.MM1;
import com.elrolix.guard.NM1;
import com.elrolix.guard.TL1;
import com.elrolix.guard.sdk.bean.GuardConfInfo;
import com.elrolix.guard.vM1;
import com.elrolix.guard.vt;
import com.tradplus.ads.base.adapter.TPBaseAdapter;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.network.response.ConfigResponse;
import com.vungle.ads.VungleAds;

/**
 * Holds no state besides a log tag and static constants, so one instance can serve any number of
 * checkClass calls; all branching is driven by the arguments.
 */
public class ParseManager {

    private final String TAG = ParseManager.class.getSimpleName();


    /**
     * Dispatches on townKey, and each path ends in at most one parse or JM1.b call. Exceptions
     * from the handler lookup are printed and swallowed, leaving l1 null, so parse is skipped
     * instead of failing the caller. adInfo must be non-null in the numbered branches, since
     * adInfo.format is read directly.
     */
    private void checkNetwork(GuardConfInfo guardConfInfo, int townKey, TPBaseAdapter adapter, TPAdInfo adInfo) {
        // Sources without a matching rule are ignored entirely; nothing below runs for them.
        if (isNeedSendSource(guardConfInfo, townKey)) {
            // Stays null unless a lookup below succeeds; the null check before parse is what turns
            // unknown formats and failed lookups into silent no-ops.
            TL1 l1 = null;
            if(18 == townKey){
                String roomType = adInfo.format;
                // Unrecognised formats become the empty string; equals is called on the constant,
                // so a null format lands in the else branch instead of throwing.
                if(BANNER.equals(roomType)){
                    roomType = "Banner";
                }else if(INTER.equals(roomType)){
                    roomType = "Interstitial";
                }else if(REWARD.equals(roomType)){
                    roomType = "Reward";
                }else if(NATIVE.equals(roomType)){
                    roomType = "NativeAd";
                }else if(SPLASH.equals(roomType)){
                    roomType = "Splash";
                }else if(IN_STREAM.equals(roomType)){
                    roomType = "InStream";
                }else {
                    roomType = "";
                }

                // The version label passed to parse is a fixed string here, not read from any SDK,
                // and each ad type has its own fixed handler suffix. For example, an interstitial
                // resolves to Interstitial_MTG_MAL_16_6_31 under the package of KM1 plus
                // .interstitial.
                String sdkVersion = "";
                // For an empty type this yields a package ending in two dots, but no switch case
                // matches the empty string, so no lookup happens. InStream likewise has no case
                // and leaves l1 null.
                String clsPackage = KM1.class.getPackage().getName() + "." + roomType.toLowerCase() + ".";
                try {
                    switch (roomType) {
                        case "Banner":
                            sdkVersion = "MAL_16.6.31";
                            l1 = NM1.a(clsPackage, roomType + "_MTG_MAL_16_5_41");
                            break;
                        case "Interstitial":
                        case "Reward":
                            sdkVersion = "MAL_16.6.31";
                            l1 = NM1.a(clsPackage, roomType + "_MTG_MAL_16_6_31");
                            break;
                        case "NativeAd":
                            sdkVersion = "MAL_16.6.31";
                            l1 = NM1.a(clsPackage, roomType + "_MTG_MAL_16_5_41");
                            break;
                        case "Splash":
                            sdkVersion = "MAL_16.6.31";
                            l1 = NM1.a(clsPackage, roomType + "_MTG_MAL_16_6_11");
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (l1 != null) {
                    l1.parse(adapter, adInfo, sdkVersion);
                }
            }else if(19 == townKey){//pangle
                String roomType = adInfo.format;
                // sdkVersion is overwritten below with a handler label, which is why parse later
                // calls getSDKVersion again for the real release.
                String sdkVersion = PAGSdk.getSDKVersion();
                if(BANNER.equals(roomType)){
                    roomType = "Banner";
                }else if(INTER.equals(roomType)){
                    roomType = "Interstitial";
                }else if(REWARD.equals(roomType)){
                    roomType = "Reward";
                }else if(NATIVE.equals(roomType)){
                    roomType = "NativeAd";
                }else if(SPLASH.equals(roomType)){
                    roomType = "Splash";
                }else if(IN_STREAM.equals(roomType)){
                    roomType = "InStream";
                }else {
                    roomType = "";
                }

                String clsPackage = LM1.class.getPackage().getName() + "." + roomType.toLowerCase() + ".";
                try {
                    switch (roomType) {
                        case "Banner":
                            switch (sdkVersion) {
                                case "4.7.0.8":
                                case "4.8.0.5":
                                case "4.9.0.5":
                                case "4.9.0.6":
                                case "4.9.0.8":
                                case "4.9.0.9":
                                    sdkVersion = "Pangle_4_7_0_8";
                                    break;
                                case "5.0.0.9":
                                case "5.1.0.6":
                                case "5.1.0.8":
                                case "5.1.1.0":
                                case "5.2.0.5":
                                case "5.2.0.7":
                                case "5.3.0.4":
                                    sdkVersion = "Pangle_5_0_0_9";
                                    break;
                                case "5.4.0.8":
                                case "5.4.1.1":
                                case "5.5.0.3":
                                case "5.5.0.4":
                                case "5.5.0.7":
                                case "5.5.0.8":
                                case "5.6.0.1":
                                case "5.6.0.3":
                                case "5.6.0.4":
                                case "5.7.0.2":
                                case "5.7.0.3":
                                    sdkVersion = "Pangle_5_4_0_8";
                                    break;
                                default:
                                    sdkVersion = "Pangle_4_7_0_3";
                                    break;
                            }
                            l1 = NM1.a(clsPackage, roomType + "_" + sdkVersion);
                            break;
                        case "NativeAd":
                        case "Splash":
                            switch (sdkVersion) {
                                case "4.9.0.8":
                                case "4.9.0.9":
                                    sdkVersion = "Pangle_4_9_0_8";
                                    break;
                                case "5.0.0.9":
                                case "5.1.0.6":
                                case "5.1.0.8":
                                case "5.1.1.0":
                                case "5.2.0.5":
                                case "5.2.0.7":
                                case "5.3.0.4":
                                    sdkVersion = "Pangle_5_0_0_9";
                                    break;
                                case "5.4.0.8":
                                case "5.4.1.1":
                                case "5.5.0.3":
                                case "5.5.0.4":
                                case "5.5.0.7":
                                case "5.5.0.8":
                                case "5.6.0.1":
                                case "5.6.0.3":
                                case "5.6.0.4":
                                case "5.7.0.2":
                                case "5.7.0.3":
                                    sdkVersion = "Pangle_5_4_0_8";
                                    break;
                                default:
                                    sdkVersion = "Pangle_4_7_0_3";
                                    break;
                            }
                            l1 = NM1.a(clsPackage, roomType + "_" + sdkVersion);
                            break;
                        case "Interstitial":
                        case "Reward":
                            switch (sdkVersion) {
                                case "5.0.0.9":
                                    sdkVersion = "Pangle_5_0_0_9";
                                    break;
                                case "5.1.0.6":
                                case "5.1.0.8":
                                case "5.1.1.0":
                                case "5.2.0.5":
                                case "5.2.0.7":
                                case "5.3.0.4":
                                    sdkVersion = "Pangle_5_1_0_6";
                                    break;
                                case "5.4.0.8":
                                case "5.4.1.1":
                                    sdkVersion = "Pangle_5_4_0_8";
                                    break;
                                case "5.5.0.3":
                                case "5.5.0.4":
                                case "5.5.0.7":
                                case "5.5.0.8":
                                case "5.6.0.1":
                                case "5.6.0.3":
                                case "5.6.0.4":
                                case "5.7.0.2":
                                case "5.7.0.3":
                                    sdkVersion = "Pangle_5_5_0_3";
                                    break;
                                default:
                                    sdkVersion = "Pangle_4_7_0_3";
                                    break;
                            }
                            l1 = NM1.a(clsPackage, roomType + "_" + sdkVersion);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (l1 != null) {
                    // Passes the SDK's own version string, not the label, so the handler receives
                    // the actual release.
                    l1.parse(adapter, adInfo, PAGSdk.getSDKVersion());
                }
            }else if(2 == townKey){//admob
                new vM1();
                String roomType = adInfo.format;
                String adkVersion = vM1.b();
                // Format mapping is delegated to vt.a instead of the constants below; only a
                // result matching one of the five case labels leads to a lookup.
                roomType = vt.a(roomType);
                String clsPackage = vM1.class.getPackage().getName() + "." + roomType.toLowerCase() + ".";

                try {
                    // All five types resolve to the same _Admob_21_4_0 suffix whatever the SDK
                    // version, under the package of vM1.
                    switch (roomType) {
                        case "Splash":
                        case "Interstitial":
                        case "Reward":
                        case "Banner":
                        case "NativeAd":
                            l1 = NM1.a(clsPackage, roomType + "_Admob_21_4_0");
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (l1 != null) {
                    // The version given to parse comes from vM1.b().
                    l1.parse(adapter, adInfo, vM1.b());
                }
            }else if(9 == townKey){// applovin
                String roomType = adInfo.format;
                String sdkVersion = AppLovinSdk.VERSION;
                if(BANNER.equals(roomType)){
                    roomType = "Banner";
                }else if(INTER.equals(roomType)){
                    roomType = "Interstitial";
                }else if(REWARD.equals(roomType)){
                    roomType = "Reward";
                }else if(NATIVE.equals(roomType)){
                    roomType = "NativeAd";
                }else if(SPLASH.equals(roomType)){
                    roomType = "Splash";
                }else if(IN_STREAM.equals(roomType)){
                    roomType = "InStream";
                }else {
                    roomType = "";
                }

                String clsPackage = FM1.class.getPackage().getName() + "." + roomType.toLowerCase() + ".";
                try {
                    // Only banner, interstitial and reward are looked up for this source; native,
                    // splash and in-stream leave l1 null.
                    switch (roomType) {
                        case "Banner":
                        case "Interstitial":
                        case "Reward":
                            // Three exact versions have their own handler, and anything else, such
                            // as 12.3.0, uses Applovin_11_7_0. For example, a reward ad on 12.1.0
                            // resolves to Reward_Applovin_12_1_0.
                            switch (sdkVersion) {
                                case "12.0.0":
                                    sdkVersion = "Applovin_12_0_0";
                                    break;
                                case "12.1.0":
                                    sdkVersion = "Applovin_12_1_0";
                                    break;
                                case "12.2.0":
                                    sdkVersion = "Applovin_12_2_0";
                                    break;
                                default:
                                    sdkVersion = "Applovin_11_7_0";
                                    break;
                            }
                            l1 = NM1.a(clsPackage, roomType + "_" + sdkVersion);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (l1 != null) {
                    l1.parse(adapter, adInfo, AppLovinSdk.VERSION);
                }

            }else if(7 == townKey){// vungle
                String roomType = adInfo.format;
                String sdkVersion = "6.12.1";
                try {
                    // Any Throwable from the version query is swallowed, keeping the 6.12.1
                    // fallback so the branch still proceeds.
                    sdkVersion = VungleAds.getSdkVersion();
                }catch (Throwable e){

                }

                String clsPackage;
                if(BANNER.equals(roomType)){
                    roomType = "Banner";
                }else if(INTER.equals(roomType)){
                    roomType = "Interstitial";
                }else if(REWARD.equals(roomType)){
                    roomType = "Reward";
                }else if(NATIVE.equals(roomType)){
                    roomType = "NativeAd";
                }else if(SPLASH.equals(roomType)){
                    roomType = "Splash";
                }else if(IN_STREAM.equals(roomType)){
                    roomType = "InStream";
                }else {
                    roomType = "";
                }

                clsPackage = MM1.class.getPackage().getName() + "." + roomType.toLowerCase() + ".";
                try {
                    switch (roomType) {
                        case "Banner":
                        case "NativeAd":
                        case "Interstitial":
                        case "Reward":
                        case "Splash":
                            // Only 7.0.0 and 7.1.0 select Vungle_7_0_0; every other string,
                            // including the 6.12.1 fallback, selects Vungle_6_12_0.
                            switch (sdkVersion) {
                                case "7.0.0":
                                case "7.1.0":
                                    sdkVersion = "Vungle_7_0_0";
                                    break;
                                default:
                                    sdkVersion = "Vungle_6_12_0";
                                    break;
                            }
                            l1 = NM1.a(clsPackage, roomType + "_" + sdkVersion);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (l1 != null) {
                    // The version is queried again with the same fallback because sdkVersion now
                    // holds the handler label instead of the release.
                    String sdkVersion1 = "6.12.1";
                    try {
                        sdkVersion1 = VungleAds.getSdkVersion();
                    }catch (Throwable e){

                    }
                    l1.parse(adapter, adInfo, sdkVersion1);
                }

            }else {
                // any other source is only handled when it is 40 or an ADX waterfall entry
                if (40 != townKey) {
                    // For ids other than 40, a missing waterfall entry or an is_adx value other
                    // than 1 ends the call with nothing done; id 40 skips this check.
                    ConfigResponse.WaterfallBean bean = adapter.getWaterfallBean();
                    if (bean == null || bean.getIs_adx() != 1) {
                        return;
                    }
                }
                new JM1();
                // Handed to JM1.b directly, with no format mapping or version lookup.
                JM1.b(adapter, adInfo);

            }
        }
    }

    /**
     * Raw TPAdInfo.format values compared in the branches above; each maps to a capitalised type
     * name that forms the handler name and, lowercased, the package segment.
     */
    private static final String BANNER = "banner";
    private static final String INTER = "interstitial";
    private static final String REWARD = "rewarded-video";

    private static final String NATIVE = "native";
    private static final String SPLASH = "splash";
    private static final String IN_STREAM = "in-stream";

    /**
     * Returns true as soon as any rule's adsource_id equals townKey, and false for an empty rule
     * list. guardConfInfo itself must be non-null, since getRules is called on it.
     */
    private boolean isNeedSendSource(GuardConfInfo guardConfInfo, int townKey) {

        boolean isNeeded = false;
        for (int i = 0; i < guardConfInfo.getRules().size(); i++) {
            if (townKey == ((GuardConfInfo.Rule) guardConfInfo.getRules().get(i)).getAdsource_id()) {
                isNeeded = true;
                break;
            }
        }
        return isNeeded;
    }

    /**
     * A null adapter, or an adapter without a waterfall entry, is ignored. The entry id must parse
     * as a decimal int; for example, "19" becomes townKey 19. Otherwise the NumberFormatException
     * from Integer.parseInt propagates to the caller.
     */
    public void checkClass(TPBaseAdapter adapter, GuardConfInfo guardConfInfo, TPAdInfo adInfo) {
        if (adapter == null) {
            return;
        }

        ConfigResponse.WaterfallBean bean = adapter.getWaterfallBean();
        if (bean != null) {
            checkNetwork(guardConfInfo, Integer.parseInt(bean.getId()), adapter, adInfo);
        }
    }



}
