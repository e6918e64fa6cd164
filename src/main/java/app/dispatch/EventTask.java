/*
 * Runs one of six deferred calls on a single target. Kind 2 wraps the activity in an
 * InnerActivity$a and posts it to the main thread through the task manager's singleton instead of
 * running it here. Kind 3 passes a task completion source to a Crashlytics plugin helper.
 */
package app.dispatch;

import com.facebook.appevents.suggestedevents.ViewObserver;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.inmobi.media.Ba_2;
import com.inmobi.media.w1_2;
import com.tp.adx.sdk.common.InnerTaskManager;
import com.tp.adx.sdk.ui.InnerActivity;
import com.tp.adx.sdk.ui.InnerActivity$a;

import io.bidmachine.rendering.ad.view.AdView;
import io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin;

/** Runs the callback selected by {@code kind} on the stored target. */
public final class EventTask implements Runnable {
    public final int kind; public final Object target;

    public EventTask(Object target, int kind) { this.kind = kind; this.target = target; }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                Ba_2.b((Ba_2) target);
                return;
            case 1:
                w1_2.f((w1_2) target);
                return;
            case 2:
                {
                    InnerActivity activity = (InnerActivity) target;
                    int ignored = InnerActivity.i0;
                    // Because the wrapper goes through runOnMainThread, the activity work happens
                    // on the main thread, not on whatever thread runs this task.
                    InnerTaskManager.getInstance().runOnMainThread(new InnerActivity$a(activity));
                    return;
                }
            case 3:
                FlutterFirebaseCrashlyticsPlugin.c((TaskCompletionSource) target);
                return;
            case 4:
                ViewObserver.a((ViewObserver) target);
                return;
            default:
                // Covers kind 5 and any other unmatched value.
                AdView.u((AdView) target);
                return;
        }
    }
}
