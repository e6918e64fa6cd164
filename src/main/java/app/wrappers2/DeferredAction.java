/*
 * Runnable that defers one of nine calls until it runs, choosing by kind and passing target and
 * argument cast to that call's types. The three-argument constructor supplies any kind. The
 * StorageLocator constructor fixes kind 8, which reaches the default branch and replies with a
 * directory path. Kinds 7 and 8 finish by answering a Flutter MethodChannel.Result.
 */
package app.wrappers2;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import app.brightness.BrightnessHandler;
import app.storage.StorageLocator;

import com.applovin.impl.sdk.j_2;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.LoadAdError;
import com.ogury.ad.internal.v8_2;

import io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.e_2;
import io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener;
import io.bidmachine.media3.exoplayer.audio.AudioSink;
import io.bidmachine.media3.exoplayer.offline.DownloadHelper;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.firebase.firestore.FlutterFirebaseFirestorePlugin;
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore;

import java.io.File;
import java.io.IOException;

import kotlin.jvm.functions.Function1;

import net.pubnative.lite.sdk.utils.HyBidAdvertisingId;

public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DeferredAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                v8_2.a((v8_2) this.target, (Function1) this.argument);
                return;
            case 1:
                j_2.j((j_2) this.target, (AppLovinSdk.SdkInitializationListener) this.argument);
                return;
            case 2:
                e_2.b.b((e_2.b) this.target, (LoadAdError) this.argument);
                return;
            case 3:
                AudioRendererEventListener.EventDispatcher.d((AudioRendererEventListener.EventDispatcher) this.target, (AudioSink.AudioTrackConfig) this.argument);
                return;
            case 4:
                DownloadHelper.b((DownloadHelper) this.target, (IOException) this.argument);
                return;
            case 5:
                FlutterFirebaseFirestorePlugin.z((GeneratedAndroidFirebaseFirestore.FirestorePigeonFirebaseApp) this.target, (GeneratedAndroidFirebaseFirestore.Result) this.argument);
                return;
            case 6:
                HyBidAdvertisingId.b((HyBidAdvertisingId) this.target, (HyBidAdvertisingId.Listener) this.argument);
                return;
            case 7:
                // Hands screen brightness back to the system default.
                BrightnessHandler handler = (BrightnessHandler) this.target;
                // If the activity or its window is null, layoutParams stays null and the
                // brightness is left untouched.
                Activity activity = handler.activity;
                Window window;
                WindowManager.LayoutParams layoutParams = (activity == null || (window = activity.getWindow()) == null) ? null : window.getAttributes();
                if (layoutParams != null) {
                    // -1 is WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, which drops any
                    // app-level brightness override.
                    layoutParams.screenBrightness = -1.0f;
                }
                // The edited params are written back through setAttributes only when a window is
                // present. The window is looked up again for that step.
                Activity activity2 = handler.activity;
                Window window2 = activity2 != null ? activity2.getWindow() : null;
                if (window2 != null) {
                    window2.setAttributes(layoutParams);
                }
                ((MethodChannel.Result) this.argument).success(Boolean.TRUE);
                return;
            // Kind 8 from the second constructor lands here. The file is resolved through
            // directory.getValue() and its path is sent as the reply.
            default:
                File file = (File) ((StorageLocator) this.target).directory.getValue();
                ((MethodChannel.Result) this.argument).success(file.getPath());
                return;
        }
    }

    /**
     * Fixes kind 8 so that run takes the default branch. The MethodCall is accepted but not
     * stored.
     */
    public DeferredAction(StorageLocator locator, MethodCall call, MethodChannel.Result result) {
        this.kind = 8;
        this.target = locator;
        this.argument = result;
    }
}
