/*
 * Puts several unrelated tasks into one Runnable, with kind choosing the task that run performs
 * and target the object it acts on. Kind 0 triggers an MRAID visibility check, 1 records a start
 * timing, 2 and the default hand target to static helpers, 3 releases a surface and its texture,
 * and 4 handles a backend timeout by moving a connection tracker to OFFLINE.
 */
package app.dispatch;

import preconditions.PreconditionChecker;

import timing.TimingRecord;

import surface.SurfaceTextureManager;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.util.Timer;
import com.inmobi.ads.InMobiAudio;
import com.ogury.ad.internal.d1_2;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;

import connectivity.ConnectionStateTracker;

import java.util.Locale;

import connection.ConnectionState;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((MraidInteractor) target).handleVisibilityParamsCheck();
                break;
            case 1:
                AppStartTrace trace = (AppStartTrace) target;
                // The o == null guard makes the timing branch act at most once: a later run finds
                // the Timer already set and returns without touching the builder.
                if (trace.o == null) {
                    trace.o = new Timer();
                    // Start time and duration are both taken from trace.b(); the duration call is
                    // given the Timer that was just stored in o.
                    long startTime = trace.b().b;
                    TimingRecord.Builder builder = trace.e;
                    builder.setStartTime(startTime);
                    builder.setDuration(trace.b().b(trace.o));
                    trace.d(builder);
                    return;
                }
                return;
            case 2:
                d1_2.a((d1_2) target);
                break;
            case 3:
                SurfaceTextureManager manager = (SurfaceTextureManager) target;
                Surface surface = manager.surface;
                // Listeners are notified before anything is released, and only when a surface
                // exists; with no surface, no listener is called even if a texture is present.
                if (surface != null) {
                    for (SurfaceTextureManager.Listener listener : manager.listeners) {
                        listener.onSurfaceReleased();
                    }
                }
                SurfaceTexture surfaceTexture = manager.surfaceTexture;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                // Both fields are set to null after release, so a later run sees nothing to
                // release and notifies no listener.
                manager.surfaceTexture = null;
                manager.surface = null;
                break;
            case 4:
                ConnectionStateTracker tracker = (ConnectionStateTracker) target;
                // The task reference is cleared first because this timeout task has now fired.
                tracker.timeoutTask = null;
                // The state must still be UNKNOWN here; the message says a move to another state
                // is expected to cancel this timer, so reaching this point in any other state
                // fails the check.
                PreconditionChecker.checkState(tracker.state == ConnectionState.UNKNOWN, "Timer should be canceled if we transitioned to a different state.");
                Locale locale = Locale.ENGLISH;
                tracker.logMessage("Backend didn't respond within 10 seconds\n");
                // After logging that no reply arrived, the tracker is moved to OFFLINE.
                tracker.setState(ConnectionState.OFFLINE);
                break;
            default:
                InMobiAudio.a((InMobiAudio) target);
                break;
        }
    }
}
