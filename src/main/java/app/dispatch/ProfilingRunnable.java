/*
 * Wraps one target and a kind selector so that seven single-object actions can run later as a
 * Runnable. Most kinds delegate elsewhere. Kind 3 builds first-draw timing subtraces on an app
 * start trace, and the default tears down a capture session's processor.
 */
package app.dispatch;

import android.content.Context;

import androidx.appcompat.widget.Toolbar;

import app.capture.CameraSurfaceHolder;
import app.metrics.TraceRecord;
import app.pipeline.DebugLog;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.util.Timer;
import com.inmobi.media.D5_2;
import com.inmobi.media.w5_2;
import com.pubmatic.sdk.common.utility.POBSharedPreferenceUtil;

import java.util.concurrent.ScheduledFuture;

/** Runs one of several stored single-target actions, selected by {@code kind}. */
public final class ProfilingRunnable implements Runnable {
	public final int kind;
	public final Object target;

	public ProfilingRunnable(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0:
				D5_2.c((D5_2) target);
				break;
			case 1:
				w5_2.d((w5_2) target);
				break;
			case 2: {
				ScheduledFuture<?> future = (ScheduledFuture<?>) target;
				// Passing true also interrupts the task if it is already running, rather than only
				// preventing a pending run.
				future.cancel(true);
				break;
			}
			case 3: {
				AppStartTrace appTrace = (AppStartTrace) target;
				TraceRecord.Builder metric = appTrace.d;
				// Records the first-draw timing only once.
				if (appTrace.p == null) {
					// The new Timer marks the moment of the first draw. Setting p before building
					// the trace also makes every later run skip this block.
					appTrace.p = new Timer();
					TraceRecord.Builder traceMetric = TraceRecord.newBuilder();
					traceMetric.setName("_experiment_onDrawFoQ");
					traceMetric.setStartTime(appTrace.b().a);
					// Start time and duration both come from b(), with the duration ending at p.
					traceMetric.setDuration(appTrace.b().b(appTrace.p));
					metric.addSubtrace(traceMetric.build());

					// The class-load subtrace is added only when g is set, and its duration ends
					// at the value returned by a().
					if (appTrace.g != null) {
						TraceRecord.Builder procStartToClassLoadTime = TraceRecord.newBuilder();
						procStartToClassLoadTime.setName("_experiment_procStart_to_classLoad");
						procStartToClassLoadTime
								.setStartTime(appTrace.b().a);
						procStartToClassLoadTime.setDuration(appTrace.b().b
								(appTrace.a()));
						metric.addSubtrace(procStartToClassLoadTime.build());
					}

					metric.setFlagValue(appTrace.u ? "true" : "false");
					metric.putCounter(appTrace.s, "onDrawCount");
					metric.addSession(appTrace.q.a());
					appTrace.d(metric);
				}
				break;
			}
			case 4: {
				Toolbar container = (Toolbar) target;
				container.m();
				break;
			}
			case 5:
				POBSharedPreferenceUtil.b((Context) target);
				break;
			default: {
				CameraSurfaceHolder owner = (CameraSurfaceHolder) target;
				DebugLog.debug("ProcessingCaptureSession",
						"== deInitSession (id=" + owner.sessionId + ")");
				// The default logs the session id and then deinitializes the session's processor.
				owner.sessionProcessor.deInit();
				break;
			}
		}
	}
}
