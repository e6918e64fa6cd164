/*
 * Holds an integer kind and two objects, and run dispatches on kind to one action on them. Besides
 * forwarding pairs to other classes, it records a gauge reading taken at a given Timer and
 * completes a result with a payload. It also hands a camera controller's idle future, together
 * with a completer, to FutureChains.propagate, or submits a completer to camera operations.
 */
package app.dispatch;

import futurechain.FutureChains;

import cameracore.CameraController;
import cameracore.CameraOperations;

import com.facebook.appevents.suggestedevents.ViewOnClickListener;
import com.google.firebase.perf.util.Timer;
import com.inmobi.media.Ba_2;

import completion.CompletionAdapter;

import gauges.GaugeCollector;

import readings.GaugeReading;

import resolvers.IdleResolver;

import results.ResultForwarder;

public final class ListenerRunnable implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Kinds other than 0 to 4 reach the CameraOperations branch.
     */
    public ListenerRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    // kind = 3: the first argument is stored as second, the second argument as first
    public ListenerRunnable(String second, String first) {
        this(3, first, second);
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: // first = com.inmobi.media.Ba_2, second = String
                Ba_2.a((Ba_2) first, (String) second);
                break;
            case 1: { // first = GaugeCollector, second = Timer
                GaugeCollector timedStore = (GaugeCollector) first;
                GaugeReading entry = timedStore.collectReading((Timer) second);
                // collectReading may return null; nothing is then added to items.
                if (entry != null) timedStore.items.add(entry);
                break;
            }
            case 2: // first = ResultForwarder, second = result payload
                ((ResultForwarder) first).result.success(second);
                break;
            case 3: // first = String, second = String
                // Reading second before first undoes the swap in the two-string constructor, so
                // Companion.a gets the strings in the order they were passed to that constructor.
                ViewOnClickListener.Companion.a((String) second, (String) first);
                break;
            case 4: { // first = CameraController, second = CompletionAdapter.Completer
                CameraController serialExecutor = (CameraController) first;
                CompletionAdapter.Completer callback = (CompletionAdapter.Completer) second;
                // The delay is read once and built into the IdleResolver; the future from
                // getFuture and the completer then go together to FutureChains.propagate.
                long idleDelay = serialExecutor.idleDelay();
                FutureChains.propagate(CompletionAdapter.getFuture(new IdleResolver(serialExecutor, idleDelay)), callback);
                break;
            }
            default: // first = CameraOperations, second = CompletionAdapter.Completer
                ((CameraOperations) first).submit((CompletionAdapter.Completer) second);
                break;
        }
    }
}
