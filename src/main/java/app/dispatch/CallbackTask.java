/*
 * Packages one deferred callback: kind chooses among nine branches, target is the receiver or
 * listener, and argument is the single value passed to it. Most branches forward both objects to
 * one static helper. Kinds 1 and 4 and the default carry their own logic: adding a metric trace to
 * a collector, reporting a show failure, and completing a result from a worker's foreground info
 * unless the worker's future was cancelled. The casts happen only when run executes, so a
 * mismatched kind and object pair shows up then as ClassCastException.
 */
package app.dispatch;

import android.webkit.WebView;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.perf.util.Timer;
import com.inmobi.ads.AdMetaInfo;
import com.moloco.sdk.internal.unity_bridge.MolocoUnityShowCallback;
import com.moloco.sdk.publisher.MolocoAdError;

import futures.BaseFuture;
import futures.SettableResult;

import io.bidmachine.media3.exoplayer.DecoderCounters;
import io.bidmachine.media3.exoplayer.audio.AudioSink;
import io.bidmachine.media3.exoplayer.audio.DefaultAudioSink;
import io.bidmachine.media3.exoplayer.video.VideoRendererEventListener;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugins.firebase.performance.FlutterFirebasePerformancePlugin;

import metrics.MetricsCollector;

import tracing.MetricTrace;

import work.ForegroundTask;

/** Runs the callback selected by {@code kind} with the stored objects. */
public final class CallbackTask implements Runnable {
    public final int kind; public final Object target; public final Object argument;

    public CallbackTask(int kind, Object target, Object argument) {
        this.kind = kind; this.target = target; this.argument = argument;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                com.inmobi.media.B1_2.z((com.inmobi.media.B1_2) target, (AdMetaInfo) argument);
                return;
            case 1:
                {
                    MetricsCollector collector = (MetricsCollector) target;
                    // The collector can return null for a timer. Only non-null traces are
                    // appended, so the traces list never gains a null entry from this branch.
                    MetricTrace trace = collector.buildTrace((Timer) argument);
                    if (trace != null) {
                        collector.traces.add(trace);
                    }
                    return;
                }
            case 2:
                com.applovin.impl.adview.a_2.t((com.applovin.impl.adview.a_2) target, (WebView) argument);
                return;
            case 3:
                com.applovin.impl.l2_2.j((AppLovinAdClickListener) target, (AppLovinAd) argument);
                return;
            case 4:
                {
                    MolocoUnityShowCallback callback = (MolocoUnityShowCallback) target;
                    MolocoAdError error = (MolocoAdError) argument;
                    // The failure is reported as the error's ad unit id plus its string form, so
                    // the callback receives text rather than the error object itself.
                    callback.onAdShowFailed(error.getAdUnitId(), error.toString());
                    return;
                }
            case 5:
                DefaultAudioSink.b((AudioSink.Listener) target, (AudioSink.AudioTrackConfig) argument);
                return;
            case 6:
                VideoRendererEventListener.EventDispatcher.d((VideoRendererEventListener.EventDispatcher) target,
                        (DecoderCounters) argument);
                return;
            case 7:
                FlutterFirebasePerformancePlugin.g((MethodCall) target, (TaskCompletionSource) argument);
                return;
            default:
                {
                    ForegroundTask task = (ForegroundTask) target;
                    SettableResult result = (SettableResult) argument;
                    // A stored value of type BaseFuture.Cancelled marks the task's future as
                    // cancelled. In that case the result is cancelled as well, and the worker is
                    // never asked for foreground info.
                    if (!(task.future.value instanceof BaseFuture.Cancelled)) {
                        // The result is tied to the worker's asynchronous foreground-info future
                        // through setFrom, so it is filled from that future and not from a value
                        // computed here.
                        result.setFrom(task.worker.getForegroundInfoAsync());
                    } else {
                        // Passing true lets the cancel interrupt running work, matching the
                        // cancelled state of the task's own future.
                        result.cancel(true);
                    }
                    return;
                }
        }
    }
}
