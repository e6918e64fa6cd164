/*
 * Runs one deferred action chosen by kind, casting the two captured operands to that kind's types.
 * Kind 0 tells a Flutter result whether the display's shorter side is at least 600 dp. Kind 1
 * records a performance trace, kind 3 relays an ad-hidden event and the default kind relays an
 * audio sink error. The others forward to static helpers. Unlike the sibling runners, kind 0 takes
 * the result as the first operand and the plugin as the second.
 */
package app.callbacks;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.StrictMode;
import android.view.Display;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.perf.util.Timer;
import com.moloco.sdk.internal.unity_bridge.MolocoUnityShowCallback;
import com.moloco.sdk.publisher.MolocoAd;

import io.bidmachine.media3.exoplayer.DecoderCounters;
import io.bidmachine.media3.exoplayer.video.VideoRendererEventListener;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin;
import io.flutter.plugins.firebase.performance.FlutterFirebasePerformancePlugin;

import java.util.Map;

import mediautil.MediaUtil;
import playback.ErrorContext;

public final class DeviceRunner implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DeviceRunner(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {

        switch (kind) {
            case 0:
                MethodChannel.Result result = (MethodChannel.Result) first;
                PlatformDataPlugin plugin = (PlatformDataPlugin) second;
                Activity activity = plugin.activity;
                boolean isLargeScreen;
                // Without an activity, the screen is reported as not large.
                if (activity == null)
                    isLargeScreen = false;
                else {
                    Point point = new Point();
                    // This 480 by 320 fallback is used when no display answers. At density 1 the
                    // threshold is 600 px, so the fallback gives false.
                    point.x = 480;
                    point.y = 320;
                    StrictMode.VmPolicy vmPolicy = StrictMode.getVmPolicy();
                    // The VM policy is relaxed only for the window-service lookup and the size
                    // query, then restored below.
                    StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX);

                    Object systemService = activity.getSystemService("window");
                    WindowManager windowManager = systemService instanceof WindowManager ? (WindowManager) systemService : null;
                    if (windowManager != null) {
                        Display defaultDisplay = windowManager.getDefaultDisplay();
                        // getRealSize gives the full physical size, including the system bar
                        // areas.
                        if (defaultDisplay != null)
                            defaultDisplay.getRealSize(point);
                    }
                    StrictMode.setVmPolicy(vmPolicy);
                    float width = point.x;
                    float height = point.y;

                    Resources resources = activity.getResources();
                    float density = resources.getDisplayMetrics().density;
                    // The threshold is 600 dp rounded to pixels. At density 2.75 it is
                    // (int)(1650.0 + 0.5) = 1650, so a 1080 by 2400 panel is not large. At density
                    // 2.0 a 1600 by 2560 panel meets 1200 and is large. Using min makes the result
                    // the same in either orientation.
                    isLargeScreen = Math.min(width, height) >= ((int) ((density * 600.0f) + 0.5f));
                }
                result.success(Boolean.valueOf(isLargeScreen));
                return;
            case 1:
                metrics.MetricsCollector collector = (metrics.MetricsCollector) first;
                Timer firebasePerformanceTimer = (Timer) second;
                perftrace.MetricTrace trace = collector.createTrace(firebasePerformanceTimer);
                // createTrace may return null; only real traces are added to the list.
                if (trace != null)
                    collector.traces.add(trace);
                
                return;
            case 2:
                com.applovin.impl.adview.a_2.a((com.applovin.impl.adview.a_2) first, (MotionEvent) second);
                return;
            // Reports the hidden ad by its unit id.
            case 3:
                ((MolocoUnityShowCallback) first).onAdHidden(((MolocoAd) second).getAdUnitId());
                return;
            case 4:
                VideoRendererEventListener.EventDispatcher.i((VideoRendererEventListener.EventDispatcher) first, (DecoderCounters) second);
                return;
            case 5:
                FlutterFirebaseCrashlyticsPlugin.j((Map) first, (TaskCompletionSource) second);
                return;
            case 6:
                FlutterFirebasePerformancePlugin.h((MethodCall) first, (TaskCompletionSource) second);
                return;
            // Every kind above 6 lands here.
            default:
                ErrorContext errorContext = (ErrorContext) first;
                Exception exception = (Exception) second;
                com.google.android.exoplayer2.j_2.b playerListener = errorContext.listener;
                int sdkInt = MediaUtil.sdkInt;
                // Forwards the audio sink exception through the listener's outer instance.
                playerListener.this$0.r.onAudioSinkError(exception);
                return;
        }
    }
}
