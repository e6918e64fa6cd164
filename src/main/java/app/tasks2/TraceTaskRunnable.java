/*
 * Wraps one deferred action that takes a single object, chosen by kind. Kind 0 builds a complete
 * app-start metric with its phase subtraces and hands it to c.c. Kind 4 moves a TaskScheduler
 * toward release according to its current state. The other kinds delegate to one call on the
 * target, and kinds past 6 fall to the default branch.
 */
package app.tasks2;

import perfmetrics.AppState;
import perfmetrics.TraceMetric;

import provider.RepeatProvider;

import com.applovin.impl.t1_2;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.util.Timer;
import com.inmobi.media.N_2;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import com.inmobi.unifiedId.InMobiUnifiedIdService;
import com.renlarix.sdk.vast.VastAdRenderer;

import scheduler.TaskScheduler;

import java.util.ArrayList;
import java.util.List;

import net.pubnative.lite.sdk.vpaid.helpers.FileLoader;

/**
 * Runs one of several deferred actions on the given object, selected by kind.
 */
public final class TraceTaskRunnable implements Runnable
{
    /**
     * Selects the branch in run(). It is fixed at construction.
     */
    public final int kind;
    /**
     * Target of the action. It must have the type that the branch for kind casts it to.
     */
    public final Object object;

    public TraceTaskRunnable(Object o, int kind)
    {
        this.kind = kind;
        this.object = o;
    }

    @Override
    public final void run()
    {
        switch (kind)
        {
            case 0:
                Timer w = AppStartTrace.w;
                AppStartTrace appStartTrace = (AppStartTrace) object;
                TraceMetric.Builder e = TraceMetric.newBuilder();
                e.setName("_as");
                e.setStartTime(appStartTrace.a().b);
                e.setDuration(appStartTrace.a().b(appStartTrace.l));
                // A capacity of 3 matches the most subtraces this branch adds: one always, plus
                // two more when k is set.
                List<TraceMetric> subtraces = new ArrayList<>(3);
                TraceMetric.Builder e2 = TraceMetric.newBuilder();
                e2.setName("_astui");
                e2.setStartTime(appStartTrace.a().b);
                // _astui always runs from the start of a() up to j.
                e2.setDuration(appStartTrace.a().b(appStartTrace.j));
                subtraces.add(e2.build());
                // When k is set, the span from j to l is also split at k into _astfd, from j to k,
                // and _asti, from k to l. Without k, only _astui is recorded.
                if (appStartTrace.k != null) {
                    e2 = TraceMetric.newBuilder();
                    e2.setName("_astfd");
                    e2.setStartTime(appStartTrace.j.b);
                    e2.setDuration(appStartTrace.j.b(appStartTrace.k));
                    subtraces.add(e2.build());
                    e2 = TraceMetric.newBuilder();
                    e2.setName("_asti");
                    e2.setStartTime(appStartTrace.k.b);
                    e2.setDuration(appStartTrace.k.b(appStartTrace.l));
                    subtraces.add(e2.build());
                }
                e.addAllSubtraces(subtraces);
                e.addPerfSession(appStartTrace.r.a());
                TraceMetric metric = e.build();
                // The finished metric goes straight through c.c with FOREGROUND_BACKGROUND instead
                // of being added to the shared builder e.
                appStartTrace.c.c(metric, AppState.FOREGROUND_BACKGROUND);
                break;
            case 1:
                ((RepeatProvider.Callback) object).invoke();
                break;
            case 2:
                t1_2.A((t1_2) object);
                break;
            case 3:
                VastAdRenderer.e((VastAdRenderer) object);
                break;
            case 4:
                TaskScheduler taskScheduler = (TaskScheduler) object;
                // This switches on the ordinal, so the grouping below depends on the declaration
                // order of TaskScheduler.State. Reordering that enum would change which action
                // each state gets.
                int state = taskScheduler.state.ordinal();
                switch (state) {
                    // States at ordinals 0, 1, 2 and 7 release at once. Each branch returns rather
                    // than breaks, so none of them reaches the throw.
                    case 0:
                    case 1:
                    case 2:
                    case 7:
                        taskScheduler.releaseNow();
                        return;
                    // Ordinals 3 to 5 defer instead: the scheduler is only marked PENDING_RELEASE.
                    case 3:
                    case 4:
                    case 5:
                        taskScheduler.setState(TaskScheduler.State.PENDING_RELEASE);
                        return;
                    // Ordinals 6 and 8 leave the scheduler as it is.
                    case 6:
                    case 8:
                        return;
                }

                // Reached only for an ordinal not listed above, such as 9 or higher.
                throw new IllegalStateException("Unknown state: " + taskScheduler.state);
            case 5:
                FileLoader.b((FileLoader) object);
                break;
            case 6:
                N_2.a((N_2) object);
                break;
            // Any kind other than 0 to 6 lands here, and object must be an
            // InMobiUnifiedIdInterface.
            default:
                InMobiUnifiedIdService.b((InMobiUnifiedIdInterface) object);
                break;
        }
    }
}
