/*
 * Runs one deferred action chosen by kind, casting the two captured operands to that kind's types.
 * Kind 0 answers a Flutter result with the current screen brightness. Kind 2 runs a task on the
 * current thread after applying its priority and StrictMode policy, and kind 5 relays an ad click.
 * The default kind decides whether a splash ad in a view group counts as shown and, if so, fires
 * its impression. Kinds 1, 3 and 4 pass their operands to static helpers. The splash path changes
 * the manager's counter and view fields, so repeated runs build up toward the impression
 * threshold.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.os.StrictMode;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.applovin.impl.l2_2;
import com.applovin.impl.p0_2;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.iab.omid.library.tradplus.adsession.AdEvents;
import com.iab.omid.library.tradplus.adsession.AdSession;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.B1_2;
import com.moloco.sdk.internal.unity_bridge.MolocoUnityShowCallback;
import com.moloco.sdk.publisher.MolocoAd;
import com.tp.adx.open.TPInnerAdListener;
import com.tp.adx.sdk.InnerSplashMgr;
import com.tp.adx.sdk.bean.TPNativeInfo;
import com.tp.adx.sdk.event.InnerSendEventMessage;
import com.tp.common.InnerImpressionUtils;
import com.tp.vast.VastManager;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;

import adtracking.AdEventTracker;
import adtracking.VastConfigStore;
import threading.ThreadTask;

public final class BrightnessRunner implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public BrightnessRunner(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {

        switch (kind) {
            case 0:
                PlatformDataPlugin plugin = (PlatformDataPlugin) first;
                MethodChannel.Result result = (MethodChannel.Result) second;
                Activity activity = plugin.activity;
                // Window brightness: 0 to 1 is an override and a negative value means none. It is
                // 1.0 when there is no activity, window or attributes.
                float brightness;
                if (activity == null) {
                    brightness = 1.0f;
                } else {
                    Window window = activity.getWindow();
                    if (window == null) {
                        brightness = 1.0f;
                    } else {
                        WindowManager.LayoutParams attr = window.getAttributes();
                        if (attr == null) {
                            brightness = 1.0f;
                        } else {
                            brightness = attr.screenBrightness;
                        }
                    }
                }
                // With no override, for example after SwitchRunner kind 0 set -1, the system
                // setting is read instead. Dividing by 255 turns a stored 128 into about 0.502.
                if (brightness < 0.0f) {
                    try {
                        Context context = plugin.activity;
                        brightness = Settings.System.getInt(context == null ? null : context.getContentResolver(), "screen_brightness") / 255.0f;
                    } catch (Settings.SettingNotFoundException e) {
                        // A missing setting falls back to full brightness, 1.0.
                        e.printStackTrace();
                        brightness = 1.0f;
                    }
                }
                Log.d("PDC", "GetBrightness:" + brightness);
                result.success(Float.valueOf(brightness));
                return;
            case 1:
                B1_2.x((B1_2) first, (AdMetaInfo) second);
                return;
            case 2:
                ThreadTask threadTask = (ThreadTask) first;
                Runnable runnable = (Runnable) second;
                // The priority and policy apply to the thread calling run() and stay in force
                // after the task returns; they aren't restored here.
                android.os.Process.setThreadPriority(threadTask.threadPriority);
                StrictMode.ThreadPolicy threadPolicy = threadTask.threadPolicy;
                // A null policy leaves the thread's current StrictMode policy in place.
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                // Exceptions from the task propagate out of run().
                runnable.run();
                return;
            case 3:
                l2_2.N((AppLovinAdDisplayListener) first, (AppLovinAd) second);
                return;
            case 4:
                p0_2.a((p0_2) first, (Activity) second);
                return;
            // Reports the click by the ad's unit id.
            case 5:
                ((MolocoUnityShowCallback) first).onAdClicked(((MolocoAd) second).getAdUnitId());
                return;
            default:
                InnerSplashMgr splashMgr = (InnerSplashMgr) first;
                ViewGroup viewGroup = (ViewGroup) second;
                TPNativeInfo.Asset.Img img = null;
                // q holds the ad content, m the impression config, C the pass counter and B the
                // shown view. They play the same roles as in the native-ad path of InsetsRunner.
                TPNativeInfo nativeInfo = splashMgr.q;
                if (nativeInfo != null) {
                    // Look for an image asset with id 201, falling back to id 203
                    ArrayList<TPNativeInfo.Asset> assets = nativeInfo.getAssets();
                    int size = assets.size();
                    for (int index = 0; index < size; index++) {
                        TPNativeInfo.Asset asset = assets.get(index);
                        if (201 == asset.getId() && asset.getImg() != null) {
                            img = asset.getImg();
                            break;
                        }
                    }
                    if (img == null) {
                        int size2 = assets.size();
                        for (int index = 0; index < size2; index++) {
                            TPNativeInfo.Asset asset = assets.get(index);
                            if (203 == asset.getId() && asset.getImg() != null) {
                                img = asset.getImg();
                                break;
                            }
                        }
                    }
                }
                // The check fails in two cases. Either visibility is required and a(View), chosen
                // by the cast, returns false, or isCover reports the view covered for the image
                // size, which is 0 by 0 without an image. In both cases a(ViewGroup) runs and the
                // counter is left unchanged.
                if ((InnerImpressionUtils.needViewVisible(splashMgr.m) && !splashMgr.a((View) viewGroup)) || InnerImpressionUtils.isCover(viewGroup, splashMgr.m, img == null ? 0 : img.getW(), img != null ? img.getH() : 0)) {
                    splashMgr.a(viewGroup);
                    return;
                }
                // Each passing check adds one to C. With a valid count of 2, the first pass only
                // calls a(viewGroup) and the second fires the impression. C isn't reset here.
                int i = splashMgr.C + 1;
                splashMgr.C = i;
                if (i >= InnerImpressionUtils.getValidCount(splashMgr.m)) {
                    splashMgr.B = viewGroup;
                    AdSession adSession = splashMgr.k;
                    // Open Measurement events are sent only when a session exists, with loaded
                    // before impressionOccurred. Any exception here is swallowed, so the event
                    // message, VAST caching and listener below still run.
                    if (adSession != null) {
                        try {
                            AdEvents adEvents = AdEvents.createAdEvents(adSession);
                            if (adEvents != null) {
                                adEvents.loaded();
                                adEvents.impressionOccurred();
                            }
                        } catch (Exception ignored) {
                        }
                    }
                    InnerSendEventMessage innerSendEventMessage = splashMgr.n;
                    if (innerSendEventMessage != null) {
                        innerSendEventMessage.sendShowEndAd(1);
                    }
                    VastConfigStore.getInstance().getClass();
                    // d() is called twice, once for caching and once for the media URL lookup.
                    VastConfigStore.cacheVastConfig(splashMgr.d());
                    AdEventTracker.trackMediaUrl(splashMgr.o, splashMgr.n, VastManager.getVastNetworkMediaUrl(splashMgr.d()));
                    Log.i("InnerSDK", "onShown");
                    TPInnerAdListener adListener = splashMgr.e;
                    // Without a listener, the impression is tracked but not reported.
                    if (adListener == null) {
                        return;
                    }
                    adListener.onAdImpression();
                    return;
                }
                // When the threshold isn't reached yet, a(viewGroup) runs just as it does on a
                // failed check.
                splashMgr.a(viewGroup);
                return;
        }
    }
}
