/*
 * Runs one of eight deferred lifecycle steps on a single target. Most branches forward to a helper
 * or call one method. Kind 2 records an app-start trace at most once. The default signals end of
 * input to a media encoder by requesting input and attaching a callback that runs on the encoder's
 * executor.
 */
package app.dispatch;

import app.pipeline.DebugLog;

import callbacks.FlutterEventPlugin;

import com.applovin.impl.q5_2;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.util.Timer;
import com.inmobi.media.w5_2;
import com.pubmatic.sdk.crashanalytics.POBCrashAnalytics;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.tradplus.ads.mgr.AdShareMgr;

import encoding.InputEndCallback;
import encoding.MediaEncoder;

import io.flutter.plugin.common.MethodChannel;

import tracing.TraceRecord;

/** Runs the callback selected by {@code kind} on the stored target. */
public final class LifecycleTask implements Runnable {
    public final int kind; public final Object target;

    public LifecycleTask(Object target, int kind) { this.kind = kind; this.target = target; }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                w5_2.c((w5_2) target);
                return;
            case 1:
                ((MethodChannel.Result) target).notImplemented();
                return;
            case 2:
                {
                    AppStartTrace trace = (AppStartTrace) target;
                    TraceRecord.Builder builder = trace.d;
                    // A null n is the guard against recording twice. The first run creates the end
                    // timer and reports; later runs find n set and do nothing.
                    if (trace.n == null) {
                        trace.n = new Timer();
                        // Start time and duration both come from the timer returned by b(): the
                        // start is its a field, and the duration is its span up to the new timer
                        // n.
                        builder.setStartTime(trace.b().a);
                        builder.setDuration(trace.b().b(trace.n));
                        trace.d(builder);
                    }
                    return;
                }
            case 3:
                q5_2.e((q5_2) target);
                return;
            case 4:
                POBCrashAnalytics.POBCrashReporterListenerImpl.d((POBCrashAnalytics.POBCrashReporterListenerImpl) target);
                return;
            case 5:
                ((InterstitialAdActivity) target).finish();
                return;
            case 6:
                AdShareMgr.b((AdShareMgr) target);
                return;
            default:
                {
                    MediaEncoder encoder = (MediaEncoder) target;
                    // The log line is written before the request, so the signal appears in debug
                    // output even if the request later fails.
                    DebugLog.debug(encoder.tag, "signalEndOfInputStream");
                    // The requested input is paired with an InputEndCallback bound to this
                    // encoder, and that callback runs on the encoder's executor rather than on the
                    // thread running this task.
                    FlutterEventPlugin.addCallback(encoder.requestInput(), new InputEndCallback(encoder), encoder.executor);
                    return;
                }
        }
    }
}
