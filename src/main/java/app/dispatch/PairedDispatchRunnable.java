/*
 * Pairs an integer kind with two objects; run casts them by kind and performs one action. It
 * passes pairs to static methods elsewhere, adds a Source to a SourceSet, and passes a camera
 * session's configure failure to a callback. It also stamps a TimedRunner's last run time before
 * running a task.
 */
package app.dispatch;

import android.hardware.camera2.CameraCaptureSession;

import com.inmobi.media.Ba_2;
import com.inmobi.media.C0_2;
import com.inmobi.media.k_2;

import io.bidmachine.media3.common.SimpleBasePlayer;

import java.util.Date;

import playback.PendingResult;

import capture.SessionCallbacks;

import registry.SourceSet;

import sources.Source;

import workers.TimedRunner;

public final class PairedDispatchRunnable implements Runnable {

    /**
     * Values other than 0 to 4 reach the TimedRunner branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public PairedDispatchRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: // first = C0_2, second = Ba_2
                C0_2.c((C0_2) first, (Ba_2) second);
                break;
            case 1: // first = k_2, second = String
                com.inmobi.media.d1_2.b((k_2) first, (String) second);
                break;
            case 2: { // first = SourceSet, second = Source
                SourceSet deferred = (SourceSet) first;
                Source value = (Source) second;
                synchronized (deferred) {
                    // While values is null the Source itself is queued in pending; once values
                    // exists, get is called at once and only its result is kept.
                    if (deferred.values == null) {
                        deferred.pending.add(value);
                    } else {
                        // get runs while the set's lock is held.
                        deferred.values.add(value.get());
                    }
                }
                break;
            }
            case 3: // first = SimpleBasePlayer, second = PendingResult
                SimpleBasePlayer.j((SimpleBasePlayer) first, (PendingResult) second);
                break;
            case 4: // first = SessionCallbacks.Forwarder, second = CameraCaptureSession (onConfigureFailed)
                ((SessionCallbacks.Forwarder) first).callback.onConfigureFailed((CameraCaptureSession) second);
                break;
            default: { // first = TimedRunner, second = Runnable
                TimedRunner events = (TimedRunner) first;
                Runnable task = (Runnable) second;
                // The time, in milliseconds since the epoch, is recorded before the task starts,
                // so lastRunTime marks the start of each run.
                events.lastRunTime = new Date().getTime();
                task.run();
                break;
            }
        }
    }
}
