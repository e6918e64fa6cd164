/*
 * Runnable that selects one of ten calls by kind and feeds them the stored target and argument,
 * cast to that call's types. Most branches only forward. Kind 7 builds a camera request future and
 * chains it to a callback. Kind 8 reports a failed capture-session configuration to a wrapped
 * callback. Any kind outside 0 to 8 reaches the default branch.
 */
package app.wrappers2;

import app.camera.CameraRequestQueue;
import app.camera.CameraRequestResolver;
import app.capture.CaptureSessionCallbacks;
import app.concurrent.FutureAdapter;
import app.futures.FutureChain;

import android.hardware.camera2.CameraCaptureSession;

import com.applovin.sdk.AppLovinAd;
import com.appsflyer.internal.AFj1sSDK;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.inmobi.media.tc_2;
import com.ogury.ad.internal.h1_2;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.util.fi.Consumer;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin;
import io.flutter.plugins.firebase.performance.FlutterFirebasePerformancePlugin;

import kotlin.jvm.functions.Function0;

import net.pubnative.lite.sdk.analytics.ReportingController;
import net.pubnative.lite.sdk.analytics.ReportingEvent;

public final class DeferredDispatch implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DeferredDispatch(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                h1_2.a((h1_2) this.target, (Function0) this.argument);
                return;
            case 1:
                ReportingController.b((ReportingController) this.target, (ReportingEvent) this.argument);
                return;
            case 2:
                com.applovin.impl.adview.a_2.n((com.applovin.impl.adview.a_2) this.target, (AppLovinAd) this.argument);
                return;
            case 3:
                AFj1sSDK.f((AFj1sSDK) this.target, (Runnable) this.argument);
                return;
            case 4:
                SmaatoSdkRepository.o((Consumer) this.target, (Exception) this.argument);
                return;
            case 5:
                FlutterFirebaseCrashlyticsPlugin.b((FlutterFirebaseCrashlyticsPlugin) this.target, (TaskCompletionSource) this.argument);
                return;
            case 6:
                FlutterFirebasePerformancePlugin.i((MethodCall) this.target, (TaskCompletionSource) this.argument);
                return;
            case 7:
                CameraRequestQueue queue = (CameraRequestQueue) this.target;
                // The request id is read from the queue once per run and given to the resolver
                // together with that queue.
                long requestId = queue.nextRequestId();
                // The resolver is wrapped as a future by FutureAdapter, and that future plus the
                // callback stored in argument go to FutureChain.propagate.
                FutureChain.propagate(FutureAdapter.getFuture(new CameraRequestResolver(queue, requestId)), (FutureAdapter.TaskCallback) this.argument);
                return;
            // Forwards the session in argument to the wrapped callback's onConfigureFailed.
            case 8:
                ((CaptureSessionCallbacks.Wrapper) this.target).callback.onConfigureFailed((CameraCaptureSession) this.argument);
                return;
            // Kind 9 and any other unlisted kind pass the argument as a String to tc_2.a.
            default:
                tc_2.a((tc_2) this.target, (String) this.argument);
                return;
        }
    }
}
