/*
 * Wraps one deferred action that takes a single object, chosen by kind. Kind 0 records one
 * app-start subtrace at most once per trace. Kind 1 fires a viewable-impression beacon and then
 * hands a listener action to whatever c.get() returns. Kind 2 reposts work onto the shared
 * executor, and the other kinds are single calls on the target. Kinds past 6 fall to the default
 * branch.
 */
package app.tasks2;

import elretec.callbacks.ListenerAction;

import perfmetrics.TraceMetric;

import provider.RepeatProvider;

import executor.ExecutorProvider;

import app.dispatch3.SwitchRunnable;

import com.applovin.impl.t1_2;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.util.Timer;
import com.inmobi.unifiedId.InMobiUnifiedIdService;
import com.inmobi.unifiedId.InMobiUserDataModel;
import com.renlarix.sdk.vast.VastAdRenderer;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.rewarded.model.csm.RewardedCsmAdLoader;
import com.smaato.sdk.video.vast.model.VastBeaconEvent;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerModel;

import net.pubnative.lite.sdk.vpaid.helpers.FileLoader;

/**
 * Runs one of several deferred actions on the given object, selected by kind.
 */
public final class VastTaskRunnable implements Runnable
{
    public final int kind;
    /**
     * Target of the action. Its runtime type must match what the branch for kind casts it to.
     */
    public final Object o;

    public VastTaskRunnable(Object o, int kind)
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
                // p is assigned on the first run, so repeated runs on the same trace add this
                // subtrace only once while p stays set.
                if (appStartTrace.p == null) {
                    // The timer is created before the duration is computed so that the span ends
                    // at this moment.
                    appStartTrace.p = new Timer();
                    TraceMetric.Builder e = TraceMetric.newBuilder();
                    e.setName("_experiment_preDrawFoQ");
                    e.setStartTime(appStartTrace.b().b);
                    e.setDuration(appStartTrace.b().b(appStartTrace.p));
                    TraceMetric metric = e.build();
                    TraceMetric.Builder b = appStartTrace.e;
                    b.addSubtrace(metric);
                    // Only this one subtrace is added before b is passed to d.
                    appStartTrace.d(b);
                }
                break;
            case 1:
                VastVideoPlayerModel vastVideoPlayerModel = (VastVideoPlayerModel) o;
                // The beacon is sent before the listener is looked up, and onNotNull gets whatever
                // c.get() holds at that moment.
                vastVideoPlayerModel.c(VastBeaconEvent.SMAATO_VIEWABLE_IMPRESSION);
                Objects.onNotNull(vastVideoPlayerModel.c.get(), new ListenerAction(0));
                break;
            case 2:
                RepeatProvider videoRepeadProvider = (RepeatProvider) o;
                // The provider is not run here. A SwitchRunnable of kind 1 is queued on the shared
                // executor, so the work happens later on that executor.
                ExecutorProvider.sharedExecutor().execute(new SwitchRunnable(videoRepeadProvider, 1));
                break;
            case 3:
                t1_2.z((t1_2) o);
                break;
            case 4:
                VastAdRenderer.h((VastAdRenderer) o);
                break;
            case 5:
                ((RewardedCsmAdLoader) o).loadAd();
                break;
            case 6:
                FileLoader.c((FileLoader) o);
                break;
            // Any kind other than 0 to 6 lands here, and o must be an InMobiUserDataModel.
            default:
                InMobiUnifiedIdService.a((InMobiUserDataModel) o);
                break;
        }
    }
}
