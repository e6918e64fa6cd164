/*
 * Runs one deferred action chosen by kind, reading the two captured operands as that kind's types.
 * Kind 0 reports the display cutout's safe insets to a Flutter result. Kind 2 decides whether a
 * native ad in a view group counts as shown and, if so, fires its impression. The default kind
 * forwards a player event after passing through the operand's monitor, and kinds 1, 3 and 4 hand
 * their operands to static helpers. Kind 2 changes the ad manager's counter and view fields, so
 * repeated runs on the same manager build up toward the impression threshold.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;

import com.applovin.sdk.AppLovinSdk;
import com.tp.adx.open.TPInnerAdListener;
import com.tp.adx.sdk.InnerNativeMgr;
import com.tp.adx.sdk.bean.TPNativeInfo;
import com.tp.adx.sdk.common.InnerTaskManager;
import com.tp.adx.sdk.event.InnerSendEventMessage;
import com.tp.common.InnerImpressionUtils;
import com.tp.vast.VastManager;

import io.bidmachine.rendering.ad.fullscreen.FullScreenAd;
import io.bidmachine.rendering.model.PrivacySheetParams;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;

import kotlin.Pair;

import adtracking.AdEventTracker;
import adtracking.ShowAdRunnable;
import adtracking.VastConfigStore;
import mediautil.MediaUtil;
import playback.ErrorContext;
import playbacksync.SyncMonitor;

public final class InsetsRunner implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public InsetsRunner(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // Set on every path of kind 0; an all-zero Rect means no cutout insets are known.
        Rect rect;
        switch (kind) {
            case 0:
                PlatformDataPlugin plugin = (PlatformDataPlugin) first;
                MethodChannel.Result result = (MethodChannel.Result) second;
                
                // DisplayCutout exists only from API 28, so older devices report zeros.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    Activity activity = plugin.activity;
                    View decorView = null;
                    Window window = activity == null ? null : activity.getWindow();
                    if (window != null) {
                        decorView = window.getDecorView();
                    }
                    rect = new Rect();
                    if (decorView != null) {
                        WindowInsets rootWindowInsets = decorView.getRootWindowInsets();
                        // Without root insets, as when the view isn't attached, the empty Rect
                        // created above stays.
                        if (rootWindowInsets != null) {
                            DisplayCutout displayCutout = rootWindowInsets.getDisplayCutout();
                            if (displayCutout != null) {
                                // Safe insets are in pixels. For example, an 80 px notch at the
                                // top gives top 80 and zero on the other sides.
                                rect = new Rect(displayCutout.getSafeInsetLeft(), displayCutout.getSafeInsetTop(), displayCutout.getSafeInsetRight(), displayCutout.getSafeInsetBottom());
                            } else {
                                rect = new Rect();
                            }
                        }
                    } else {
                        rect = new Rect();
                    }
                } else {
                    rect = new Rect();
                }
                Log.d("PDC", "cutoutInsets:" + rect);
                // Replies with the four insets under the keys top, bottom, left and right, each as
                // a Double, for example top 80.0 with bottom, left and right all 0.0.
                result.success(kotlin.collections.MapsKt.mapOf(new Pair[]{new Pair<>("top", Double.valueOf(rect.top)), new Pair<>("bottom", Double.valueOf(rect.bottom)), new Pair<>("left", Double.valueOf(rect.left)), new Pair<>("right", Double.valueOf(rect.right))}));
                return;
            case 1:
                com.applovin.impl.sdk.k_2.m((com.applovin.impl.sdk.k_2) first, (AppLovinSdk.SdkInitializationListener) second);
                return;
            case 2:
                InnerNativeMgr nativeMgr = (InnerNativeMgr) first;
                ViewGroup viewGroup = (ViewGroup) second;
                TPNativeInfo.Asset.Img img = null;
                TPNativeInfo nativeInfo = nativeMgr.p;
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
                // The check fails in two cases. Either visibility is required and the a(View)
                // overload, chosen by the cast, returns false, or isCover reports the view covered
                // for the found image size, which is 0 by 0 without an image. In both cases
                // a(ViewGroup) runs and no count is added.
                if ((InnerImpressionUtils.needViewVisible(nativeMgr.l) && !nativeMgr.a((View) viewGroup)) || InnerImpressionUtils.isCover(viewGroup, nativeMgr.l, img == null ? 0 : img.getW(), img != null ? img.getH() : 0)) {
                    nativeMgr.a(viewGroup);
                    return;
                }
                // Each passing check adds one to x. With a valid count of 3, the first two passes
                // only call a(viewGroup) and the third fires the impression. x isn't reset here,
                // so later passing runs also reach the threshold.
                int i = nativeMgr.x + 1;
                nativeMgr.x = i;
                if (i >= InnerImpressionUtils.getValidCount(nativeMgr.l)) {
                    // Stores the view that met the threshold before the show runnable is posted to
                    // the main thread.
                    nativeMgr.w = viewGroup;
                    InnerTaskManager.getInstance().runOnMainThread(new ShowAdRunnable(nativeMgr));
                    InnerSendEventMessage innerSendEventMessage = nativeMgr.m;
                    if (innerSendEventMessage != null) {
                        innerSendEventMessage.sendShowEndAd(1);
                    }
                    // getClass() only makes a null store throw; cacheVastConfig itself is called
                    // statically.
                    VastConfigStore.getInstance().getClass();
                    VastConfigStore.cacheVastConfig(nativeMgr.o.getVastVideoConfig());
                    AdEventTracker.trackMediaUrl(nativeMgr.n, nativeMgr.m, VastManager.getVastNetworkMediaUrl(nativeMgr.o.getVastVideoConfig()));
                    Log.i("InnerSDK", "onShown");
                    TPInnerAdListener adListener = nativeMgr.e;
                    // Without a listener, the impression is tracked but not reported.
                    if (adListener == null) {
                        return;
                    }
                    adListener.onAdImpression();
                    return;
                }
                nativeMgr.a(viewGroup);
                return;
            case 3:
                io.bidmachine.B_2.c((io.bidmachine.B_2) first, (Context) second);
                return;
            case 4:
                FullScreenAd.l((FullScreenAd) first, (PrivacySheetParams) second);
                return;
            default:
                ErrorContext errorContext = (ErrorContext) first;
                SyncMonitor syncMonitor = (SyncMonitor) second;
                // Entering the empty block waits until any other thread holding this monitor
                // releases it; nothing runs while it is held.
                synchronized (syncMonitor) {
                }
                com.google.android.exoplayer2.j_2.b playerListener = errorContext.listener;
                int sdkInt = MediaUtil.sdkInt;
                // Hands the monitor object on through the listener's outer instance; this call
                // runs after the monitor has been released.
                playerListener.this$0.r.x(syncMonitor);
                return;
        }
    }
}
