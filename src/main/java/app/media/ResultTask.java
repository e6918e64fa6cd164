/*
 * Runnable built with kind first, then a receiver and a payload; run() casts both according to
 * kind and applies the payload to the receiver. Case 0 holds the most logic: it records a period's
 * duration and seekability and notifies a listener.
 */
package app.media;

import consent.ConsentController;
import consentdata.ConsentRecord;

import android.webkit.WebView;

import com.applovin.impl.e8_2;
import com.google.android.exoplayer2.metadata.icy.IcyHeaders;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.perf.util.Timer;

import extractor.MediaDurationInfo;

import io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener;
import io.bidmachine.media3.exoplayer.audio.AudioSink;

import gauges.TraceCollector;
import metrics.NetworkSpan;

public final class ResultTask implements Runnable {
    public final Object target, payload;
    public final int kind;
    public ResultTask(int k, Object t, Object p) { kind = k; target = t; payload = p; }
    @Override
    public final void run() {
        Object arg = payload;
        Object receiver = target;
        switch (kind) {
            case 0:
                com.google.android.exoplayer2.source.k_2 period = (com.google.android.exoplayer2.source.k_2) receiver;
                IcyHeaders icyHeaders = period.s;
                MediaDurationInfo durationInfo = (MediaDurationInfo) arg;
                // When ICY headers are present, the period stores an unset-duration info instead
                // of the given one, though A below still takes the given duration.
                if (icyHeaders == null) {
                    period.z = durationInfo;
                } else {
                    period.z = new MediaDurationInfo.UnsetDurationInfo(-9223372036854775807L);
                }
                period.A = durationInfo.getDurationUs();
                boolean unknownDuration = true;
                // -9223372036854775807L is Long.MIN_VALUE + 1 and serves here as the unset value.
                // B is true only when G is false and the duration equals it; C is then 7, and 1
                // otherwise.
                boolean durationUnset = !period.G && durationInfo.getDurationUs() == -9223372036854775807L;
                period.B = durationUnset;
                if (!durationUnset) {
                    unknownDuration = false;
                }
                period.C = unknownDuration ? 7 : 1;
                // h.q receives the duration, whether the info is seekable, and B; after that, l()
                // runs only while w is false.
                period.h.q(period.A, durationInfo.isSeekable(), period.B);
                if (!period.w) {
                    period.l();
                }
                return;
            case 1:
                TraceCollector gaugeManager = (TraceCollector) receiver;
                NetworkSpan reading = gaugeManager.collect((Timer) arg);
                // A null reading from collect is dropped, so readings only gains non-null entries.
                if (reading != null) {
                    gaugeManager.readings.add(reading);
                }
                return;
            case 2:
                ConsentController consentController = (ConsentController) receiver;
                consentController.apply((ConsentRecord) arg);
                return;
            case 3:
                e8_2.e((WebView) receiver, (String) arg);
                return;
            case 4:
                TaskCompletionSource completion = (TaskCompletionSource) arg;
                com.google.firebase.messaging.G_2 store = FirebaseMessaging.m;
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) receiver;
                firebaseMessaging.getClass();
                // Any Exception from a() goes to the completion source rather than out of run(),
                // so the failure reaches whoever waits on its task.
                try {
                    String task = firebaseMessaging.a();
                    completion.setResult(task);
                } catch (Exception e) {
                    completion.setException(e);
                }
                return;
            case 5:
                io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.c_2.c_3.a((io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.c_2.c_3) receiver, (AdValue) arg);
                return;
            default:
                AudioRendererEventListener.EventDispatcher.d((AudioRendererEventListener.EventDispatcher) receiver, (AudioSink.AudioTrackConfig) arg);
                return;
        }
    }
}
