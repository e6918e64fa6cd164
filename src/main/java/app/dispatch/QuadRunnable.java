/*
 * A two-argument Runnable that routes its stored objects to one of five deferred calls chosen by
 * id. Two branches do their work inline. Id 2 completes a TaskCompletionSource with the result of
 * FirebaseMessaging.a() and turns any exception into a failed task. The default branch runs a
 * batch through BatchRunner and releases the runner's lock when processing ends, whether it
 * returns or throws.
 */
package app.dispatch;

import android.graphics.Bitmap;
import android.widget.ImageView;

import batch.BatchLock;
import batch.BatchRunner;

import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.F_2;
import com.google.firebase.messaging.FirebaseMessaging;
import com.inmobi.media.D5_2;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.util.fi.Consumer;

import java.util.ArrayList;

public final class QuadRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final int id;

    public QuadRunnable(int id, Object first, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        int id = this.id;
        Object second = this.second;
        Object first = this.first;
        switch (id) {
            case 0:
                D5_2.b((D5_2) first, (String) second);
                return;
            case 1:
                ImageViewUtils.b((ImageView) first, (Bitmap) second);
                return;
            case 2:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) first;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) second;
                F_2 shared = FirebaseMessaging.m;
                // getClass() throws NullPointerException on a null instance. Because that happens
                // outside the try, a null FirebaseMessaging propagates out of run() and never
                // reaches the task.
                firebaseMessaging.getClass();
                try {
                    taskCompletionSource.setResult(firebaseMessaging.a());
                    return;
                } catch (Exception e) {
                    // Every checked or runtime exception from a() is stored in the task, so
                    // waiters see a failed task instead of one that never completes.
                    taskCompletionSource.setException(e);
                    return;
                }
            case 3:
                SmaatoSdkRepository.q((SmaatoSdkRepository) first, (Consumer) second);
                return;
            default:
                BatchRunner runner = (BatchRunner) first;
                ArrayList arrayList = (ArrayList) second;
                // The lock is read before process() so the finally block releases this same lock
                // even if process throws. run() only releases it and never acquires it.
                BatchLock lock = runner.lock;
                try {
                    runner.process(arrayList);
                    return;
                } finally {
                    lock.release();
                }
        }
    }
}
