/*
 * Wraps one deferred action that takes two operands. The constructor stores kind and two objects,
 * and run() casts both to the types the chosen branch expects and passes them on. Most branches
 * hand the pair to a single call. Kind 1 instead runs a plain Runnable with error reporting around
 * it. Kinds past 7 fall to the default branch.
 */
package app.tasks2;

import runner.TaskRunner;

import perfmetrics.AppState;
import perfmetrics.TraceMetric;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ImageWriter;
import android.widget.ImageView;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.t1_2;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.util.Timer;
import com.smaato.sdk.core.util.Threads;
import com.smaato.sdk.nativead.repository.NativeAdRepository;

import io.bidmachine.w_2;
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import camera.ImageReleaseHandler;

/**
 * Runs one of several deferred actions on two given objects, selected by kind.
 */
public final class ParamRunnable implements Runnable
{
    /**
     * Selects the branch. The constructor takes kind before the objects.
     */
    public final int kind;
    public final Object o;
    /**
     * Second operand. Its required type depends on kind, for example a TaskRunner.Task for kind 1
     * or a CountDownLatch for kind 7.
     */
    public final Object object2;

    public ParamRunnable(int kind, Object o, Object object2)
    {
        this.kind = kind;
        this.o = o;
        this.object2 = object2;
    }

    @Override
    public final void run()
    {
        switch (kind)
        {
            case 0:
                Timer w = AppStartTrace.w;
                AppStartTrace appStartTrace = (AppStartTrace) o;
                // The builder is built only when this runnable executes, so anything added to it
                // before then is part of the metric passed to c.c.
                TraceMetric metric = ((TraceMetric.Builder) object2).build();
                appStartTrace.c.c(metric, AppState.FOREGROUND_BACKGROUND);
                break;
            case 1:
                // Runnable.run declares no checked exceptions, so only unchecked ones reach the
                // catch. They are reported to the task's outer runner and then rethrown, so the
                // caller of run() still sees the failure. Errors bypass the catch and are not
                // reported.
                try {
                    ((Runnable) o).run();
                } catch (Exception e) {
                    ((TaskRunner.Task) this.object2).outer.reportError(e);
                    throw e;
                }
                break;
            case 2:
                ((ImageReleaseHandler) o).onImageReleased((ImageWriter) object2);
                break;
            case 3:
                // object2 must be a String for kinds 3 and 4.
                MaxFullscreenAdImpl.b((MaxFullscreenAdImpl) o, (String) object2);
                break;
            case 4:
                t1_2.D((t1_2) o, (String) object2);
                break;
            case 5:
                AtomicBoolean atomicBoolean = (AtomicBoolean) object2;
                Threads.c((Runnable) o, atomicBoolean);
                break;
            case 6:
                w_2.c((w_2) o, (Context) object2);
                break;
            case 7:
                CountDownLatch countDownLatch = (CountDownLatch) object2;
                FlutterFirebaseMessagingBackgroundService.a((Intent) o, countDownLatch);
                break;
            // Any kind other than 0 to 7 lands here, so o must be an ImageView and object2 a
            // Bitmap.
            default:
                NativeAdRepository.t((ImageView) o, (Bitmap) object2);
                break;
        }
    }
}
