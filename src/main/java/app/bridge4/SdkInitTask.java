/*
 * Runnable whose taskId picks one of two start-up actions: 0 builds and reports an SDK init start
 * event, and any other id calls a static step of an in-app purchase lifecycle tracker.
 */
package app.bridge4;

import com.facebook.appevents.iap.InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2;

import analytics.AnalyticsState;
import analytics.EventPriority;

import guru.core.analytics.data.model.EventItem;
import guru.core.analytics.impl.f_2;

import java.util.Map;

import kotlin.Pair;

public final class SdkInitTask implements Runnable
{
    public final int taskId;

    public SdkInitTask(int taskId)
    {
        this.taskId = taskId;
    }

    @Override
    public final void run()
    {
        switch (this.taskId)
        {
            case 0:
                // The counters are read when run executes, not when the task is built.
                Pair[] pairArray = new Pair[]{
                        new Pair("host", 1), new Pair<Object,Integer>("total_events", AnalyticsState.totalEvents), new Pair<Object,Integer>("deleted_events", AnalyticsState.deletedEvents), new Pair<Object,Integer>("uploaded_events", AnalyticsState.uploadedEvents)
                };
                Map map = kotlin.collections.N_2.g(pairArray);
                EventItem eventItem = new EventItem("guru_sdk_init_start", null, null, null, map, 14, null);
                EventPriority eventPriority = new EventPriority(0);
                // The elapsed time since the SDK_INIT mark goes out together with the event and a
                // priority built from 0.
                long elapsed = ElapsedMarks.elapsedSince("SDK_INIT");
                f_2.a(eventItem, eventPriority, elapsed);
                return;

            default: InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2.a(); return;
        }
    }
}
