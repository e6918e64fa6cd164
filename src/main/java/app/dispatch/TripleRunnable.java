/*
 * Carries two arguments and an integer selector in one Runnable. When run, it casts them to the
 * types of the branch the selector picks and forwards them. Ids 0 to 4 each map to one call, and
 * any other id runs MRAIDView.a with a String. Only the SaveRequest branch does its work inline,
 * handing the capture results to the request's own callback.
 */
package app.dispatch;

import capture.SaveRequest;

import android.content.Intent;

import camera.ImageCapturer;

import com.appsflyer.internal.AFj1rSDK;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.inmobi.media.pc_2;

import io.flutter.plugins.firebase.analytics.FlutterFirebaseAnalyticsPlugin;
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import net.pubnative.lite.sdk.mraid.MRAIDView;

public final class TripleRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final int id;

    /**
     * Unlike the three-argument runnables, this constructor takes the selector first, so argument
     * order differs between the sibling classes.
     */
    public TripleRunnable(int id, Object first, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                pc_2.a((pc_2) this.first, this.second);
                return;
            case 1:
                SaveRequest saveRequest = (SaveRequest) this.first;
                ImageCapturer.SaveResults saveResults = (ImageCapturer.SaveResults) this.second;
                ImageCapturer.SaveCallback callback = saveRequest.getCallback();
                // Both the callback and the results are checked first, so a missing one fails here
                // with a NullPointerException instead of inside onImageSaved.
                Objects.requireNonNull(callback);
                Objects.requireNonNull(saveResults);
                callback.onImageSaved(saveResults);
                return;
            case 2:
                AFj1rSDK.g((AFj1rSDK) this.first, (Runnable) this.second);
                return;
            case 3:
                FlutterFirebaseAnalyticsPlugin.p((TaskCompletionSource) this.first, (FlutterFirebaseAnalyticsPlugin) this.second);
                return;
            case 4:
                FlutterFirebaseMessagingBackgroundService.a((Intent) this.first, (CountDownLatch) this.second);
                return;
            default:
                MRAIDView.a((MRAIDView) this.first, (String) this.second);
                return;
        }
    }
}
