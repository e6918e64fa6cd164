/*
 * Holds an integer selector and two untyped objects. On run, it casts both objects to the types
 * that the selector's case expects and makes one call with them. Examples are answering a Flutter
 * method result with an analytics app instance id, or telling a camera callback that its device
 * disconnected. The caller must pair each kind with objects of matching types, because a mismatch
 * only shows up as a ClassCastException when run executes, not at construction.
 */
package app.callbacks;

import android.hardware.camera2.CameraDevice;
import android.net.Uri;
import android.widget.ImageView;

import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.google.android.gms.ads.AdValue;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.RewardedRequestError;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;

import io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener;
import io.flutter.plugin.common.MethodChannel;

import net.pubnative.lite.sdk.mraid.MRAIDView;

import analytics.AnalyticsPlugin;
import camera.CameraStateHolder;

/**
 * A {@link Runnable} that runs one of several actions, chosen by {@code kind},
 * on the two captured objects.
 */
public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run: 0 to 5 pick their own case, and any other value, negative ones
     * included, falls to the default camera-disconnect call.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override public void run() {
        switch (kind) {
            case 0: RewardedAdEventListenerNotifications.e((EventListener) first, (RewardedRequestError) second); break;
            // Passes the plugin's appInstanceId field as it stands when run executes, so a value
            // set after construction is the one sent.
            case 1: ((MethodChannel.Result) first).success(((AnalyticsPlugin) second).appInstanceId); break;
            case 2: ImageViewUtils.c((Uri) second, (ImageView) first); break;
            case 3: io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.a_2.c_2.a((io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.a_2.c_2) first, (AdValue) second); break;
            case 4: AudioRendererEventListener.EventDispatcher.j((AudioRendererEventListener.EventDispatcher) first, (Exception) second); break;
            case 5: MRAIDView.a((MRAIDView) first, (String) second); break;
            // first must be a CameraErrorNotifier; its callback receives the CameraDevice held in
            // second.
            default: ((CameraStateHolder.CameraErrorNotifier) first).callback.onDisconnected((CameraDevice) second); break;
        }
    }
}
