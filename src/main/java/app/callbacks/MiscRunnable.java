/*
 * Holds a deferred action on a single target as a Runnable. The kind chosen at construction
 * selects the branch on run and the type target is cast to. Each run performs one call, and
 * instances share no state.
 */
package app.callbacks;

import app.pipeline.DebugLog;

import androidx.appcompat.widget.T_2;

import com.appsflyer.AFLogger;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.util.Timer;
import com.inmobi.media.ed_2;
import com.inmobi.media.fd_2;
import com.pubmatic.sdk.crashanalytics.POBCrashAnalytics;

import compat.CameraManagerCompat;

import futures.FutureAdapter;

import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.plugin.common.MethodChannel;

import kotlin.jvm.functions.Function1;

import tracing.TraceMetric;

// Runs one of several deferred callbacks on a single target; kind selects the callback.
public final class MiscRunnable implements Runnable {

    /**
     * Kinds 0 to 9 select specific cases; any other value reaches the access-priorities default.
     */
    public final int kind;
    public final Object target;

    /**
     * Takes target first and kind second, the reverse of the three-argument runnables in this
     * package.
     */
    public MiscRunnable(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (this.kind) {
            // Replies with the VM service URI obtained from the Flutter engine.
            case 0:
                ((MethodChannel.Result) this.target).success(FlutterJNI.getVMServiceUri());
                return;
            case 1:
                ed_2.a((fd_2) this.target);
                return;
            // Completes the completer with null as its value, so only completion is signalled.
            case 2:
                final FutureAdapter.Completer completer = (FutureAdapter.Completer) this.target;
                completer.set(null);
                return;
            case 3:
                final AppStartTrace appStartTrace = (AppStartTrace) this.target;
                final TraceMetric.Builder traceBuilder = appStartTrace.d;
                // Records the pre-draw subtrace only once
                if (appStartTrace.o == null) {
                    // The timer is assigned before the subtrace is built, so later runs find it
                    // set and skip the block.
                    appStartTrace.o = new Timer();
                    final TraceMetric.Builder subtrace = TraceMetric.newBuilder();
                    subtrace.setName("_experiment_preDrawFoQ");
                    subtrace.setClientStartTimeUs(appStartTrace.b().a);
                    subtrace.setDurationUs(appStartTrace.b().b(appStartTrace.o));
                    traceBuilder.addSubtrace(subtrace.build());
                    appStartTrace.d(traceBuilder);
                }
                return;
            case 4:
                ((T_2) this.target).c(false);
                return;
            // Only ordinal 1 changes anything: the source is set to CONFIGURED and e() is then
            // called. Ordinal 2 only logs that stopping is a no-op, and any other ordinal does
            // nothing.
            case 5:
                final androidx.camera.video.internal.audio.a_2 audioSource = (androidx.camera.video.internal.audio.a_2) this.target;
                final int ordinal = audioSource.g.ordinal();
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        DebugLog.i("AudioSource", "AudioSource is released. Calling stop() is a no-op.");
                    }
                } else {
                    audioSource.c(androidx.camera.video.internal.audio.a_2.e_2.CONFIGURED);
                    audioSource.e();
                }
                return;
            case 6:
                com.applovin.impl.sdk.network.b.d((com.applovin.impl.sdk.network.b) this.target);
                return;
            case 7:
                AFLogger.b((Function1) this.target);
                return;
            case 8:
                POBCrashAnalytics.POBCrashReporterListenerImpl.c((POBCrashAnalytics.POBCrashReporterListenerImpl) this.target);
                return;
            case 9:
                io.bidmachine.rendering.internal.animation.a_2.b((io.bidmachine.rendering.internal.animation.a_2) this.target);
                return;
            // Any kind outside 0 to 9 notifies the holder's callback that camera access priorities
            // changed.
            default:
                ((CameraManagerCompat.CameraCallbackHolder) this.target).callback.onCameraAccessPrioritiesChanged();
                return;
        }
    }
}
