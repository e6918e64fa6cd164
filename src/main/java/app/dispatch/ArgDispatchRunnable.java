/*
 * Packs a selector and two untyped arguments into one Runnable, so a single class can stand for
 * several different deferred calls. run() switches on kind, casts the captured arguments to the
 * types that branch expects and makes exactly one call. The constructor only stores its arguments.
 * A wrong pairing of kind and argument types therefore shows up as a ClassCastException when run()
 * executes, not when the object is built.
 */
package app.dispatch;

import android.hardware.camera2.CameraCaptureSession;
import android.util.Pair;

import capture.StateCallbacks;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.perf.util.Timer;
import com.inmobi.media.ca_2;
import com.smaato.sdk.core.linkhandler.LinkHandler;

import io.bidmachine.media3.exoplayer.MediaSourceList;
import io.flutter.plugins.firebase.firebaseremoteconfig.FirebaseRemoteConfigPlugin;

import java.util.List;

import kotlin.jvm.functions.Function1;

import metrics.Metric;
import sampling.MetricSampler;

/**
 * Runs one of several callbacks, selected by {@code kind}, with two captured
 * arguments that are cast back to their real types at run() time.
 */
public final class ArgDispatchRunnable implements Runnable {

    /** Selects which callback {@link #run()} invokes. */
    public final int kind;
    /**
     * Receiver or first argument of the chosen call; the type it must have depends on kind, and
     * second follows the same rule.
     */
    public final Object first;
    public final Object second;

    public ArgDispatchRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        // Kinds 0 to 5 have their own branches. Any other value, including a negative one, takes
        // the default branch, so first and second must then be a StateCallbacks.Forwarder and a
        // CameraCaptureSession.
        switch (kind) {
            case 0:
                ca_2.b((Function1) first, (ca_2) second);
                return;
            case 1:
                MetricSampler task2 = (MetricSampler) first;
                // The sample may be null, and then nothing is recorded. A non-null result is
                // appended to the sampler's own metrics collection, so this branch changes state
                // held by first.
                Metric interval = task2.sample((Timer) second);
                if (interval != null) {
                    task2.metrics.add(interval);
                }
                return;
            case 2:
                com.applovin.impl.l2_2.f(
                        (AppLovinAdVideoPlaybackListener) first,
                        (AppLovinAd) second);
                return;
            case 3:
                LinkHandler.a((LinkHandler) first, (List) second);
                return;
            case 4:
                MediaSourceList.a_2.c(
                        (MediaSourceList.a_2) first,
                        (Pair) second);
                return;
            case 5:
                FirebaseRemoteConfigPlugin.a(
                        (FirebaseRemoteConfigPlugin) first,
                        (TaskCompletionSource) second);
                return;
            default:
                // The forwarder's wrapped callback receives the session unchanged, so this branch
                // only relays onClosed.
                StateCallbacks.Forwarder forwarder = (StateCallbacks.Forwarder) first;
                CameraCaptureSession session = (CameraCaptureSession) second;
                forwarder.callback.onClosed(session);
                return;
        }
    }
}
