/*
 * Wraps one deferred action in a Runnable. The constructor stores an integer kind and a target
 * object, and run() switches on kind, casts the target to the type that branch expects and calls
 * into it. Each kind must be paired with an object of the matching type, because a mismatch only
 * shows up as a ClassCastException when run() executes. Any kind outside 0 to 9 falls to the
 * default branch.
 */
package app.tasks2;

import perfmetrics.TraceMetric;

import android.webkit.WebView;

import com.amazon.device.ads.DtbOmSdkSessionManager;
import com.applovin.impl.e8_2;
import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.t1_2;
import com.google.firebase.firestore.remote.k_2;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.util.Timer;
import com.inmobi.media.M5_2;
import com.smaato.sdk.core.lifecycle.ProcessLifecycleOwner;
import com.unity3d.services.ads.operation.show.ShowOperationState;

import scheduler.TaskScheduler;

import io.bidmachine.media3.exoplayer.source.o_2;

import connectivity.ConnectionState;
import connectivity.OnlineStateWatcher;

/**
 * Runs one of several deferred actions on the given object, selected by kind.
 */
public final class DispatchRunnable implements Runnable
{
    /**
     * Selects the branch in run(). It is fixed at construction, so one instance always performs
     * the same action.
     */
    public final int kind;
    /**
     * Target of the action. Its runtime type must match what the branch for kind casts it to.
     */
    public final Object o;

    public DispatchRunnable(Object o, int kind)
    {
        this.kind = kind;
        this.o = o;
    }

    @Override
    public final void run()
    {
        switch (kind)
        {
            case 0:
                AppStartTrace appStartTrace = (AppStartTrace) o;
                // Makes the recording happen at most once per trace. The first run assigns q, so
                // later runs on the same trace skip the whole block while q stays non-null.
                if (appStartTrace.q == null) {

                    // The timer is created first because the duration below is measured up to this
                    // new timer.
                    appStartTrace.q = new Timer();
                    TraceMetric.Builder e = TraceMetric.newBuilder();
                    e.setName("_experiment_onDrawFoQ");
                    e.setStartTime(appStartTrace.b().b);
                    e.setDuration(appStartTrace.b().b(appStartTrace.q));
                    TraceMetric metric = e.build();
                    // Subtraces go into the trace's existing builder e rather than a fresh one, so
                    // they add to whatever it already holds before d(b) receives it.
                    TraceMetric.Builder b = appStartTrace.e;
                    b.addSubtrace(metric);
                    // The second subtrace is added only when h is set; otherwise b gets just the
                    // first one.
                    if (appStartTrace.h != null) {
                        e = TraceMetric.newBuilder();
                        e.setName("_experiment_procStart_to_classLoad");
                        e.setStartTime(appStartTrace.b().b);
                        e.setDuration(appStartTrace.b().b(appStartTrace.a()));
                        metric = e.build();
                        b.addSubtrace(metric);
                    }
                    // The boolean v is written as the string "true" or "false".
                    b.putFlagAttribute(appStartTrace.v ? "true" : "false");
                    b.putCounter(appStartTrace.t, "onDrawCount");
                    b.addPerfSession(appStartTrace.r.a());
                    appStartTrace.d(b);
                }
                break;
            case 1:
                DtbOmSdkSessionManager.g((DtbOmSdkSessionManager) this.o);
                break;
            case 2:
                e8_2.f((WebView) this.o);
                break;
            case 3:
                MaxAdViewImpl.i((MaxAdViewImpl) this.o);
                break;
            case 4:
                t1_2.B((t1_2) this.o);
                break;
            case 5:
                ProcessLifecycleOwner.c((ProcessLifecycleOwner) this.o);
                break;
            case 6:
                ShowOperationState.a((ShowOperationState) this.o);
                break;
            case 7:
                ((TaskScheduler.PendingTask) this.o).execute();
                break;
            case 8:
                o_2.c((o_2) this.o);
                break;
            case 9:
                OnlineStateWatcher unityAdViewModel = (OnlineStateWatcher) this.o;
                // The tracker's h flag is cleared and a() is called before OFFLINE is passed to
                // g.c, so the state is reported only after those two steps.
                k_2 webSocketStream = unityAdViewModel.tracker;
                webSocketStream.h = false;
                webSocketStream.a();
                ConnectionState connectionState = ConnectionState.OFFLINE;
                webSocketStream.g.c(connectionState);
                break;
            // Any kind other than 0 to 9, including a negative one, lands here, and o is cast to
            // M5_2.
            default:
                M5_2.b((M5_2) this.o);
                break;
        }
    }
}
