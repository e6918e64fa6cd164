/*
 * Runs one of several actions chosen by kind, casting target and argument to whatever that case
 * needs. Case 0 reports an exception to an event sink, and case 2 removes an observer from a
 * worker's pending map. Case 4 handles a wait for pending writes: it completes the
 * TaskCompletionSource at once when no batch is queued, or otherwise files it under the last
 * queued batch id in the tracker's pendingWriteTasks. The remaining cases forward to static
 * helpers of the imported libraries.
 */
package app.flutter.dispatch;

import lifecycle.Observable;

import android.content.Context;

import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.inmobi.media.T0_2;

import scheduling.TaskScheduler;

import io.bidmachine.media3.common.util.NetworkTypeObserver;
import io.flutter.plugin.common.EventChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sync.Client;
import sync.WriteTracker;

import logging.Logger;

/**
 * Runs one of several tasks, chosen by {@code kind}, on its target and argument.
 */
public final class ResultDispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ResultDispatchTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        Object argument = this.argument;
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                EventChannel.EventSink eventSink = ((EventStreamHandler) target).eventSink;
                if (eventSink != null) {
                    Throwable error = (Exception) argument;
                    // The error code is always "-1", and the message may be null because
                    // getMessage can return null.
                    eventSink.error("-1", error.getMessage(), error);
                }
                return;
            }
            case 1:
                FetchedAppSettingsManager.c((FetchedAppSettingsManager.FetchedAppSettingsCallback) target,
                        (FetchedAppSettings) argument);
                return;
            case 2: {
                Map pending = ((TaskScheduler.Worker) target).pending;
                Observable.Observer observer = (Observable.Observer) argument;
                // Removing an observer that is not in the map does nothing.
                pending.remove(observer);
                return;
            }
            case 3:
                NetworkTypeObserver.a((NetworkTypeObserver) target, (NetworkTypeObserver.Listener) argument);
                return;
            case 4: {
                WriteTracker tracker = ((Client) target).tracker;
                // This is only a warning; the waiter below is handled the same way whether or not
                // the network is enabled.
                if (!tracker.network.enabled) {
                    Logger.warn("J",
                            "The network is disabled. The task returned by 'awaitPendingWrites()' will not complete until the network is enabled.");
                }
                int batchId = tracker.store.queue.lastBatchId();
                TaskCompletionSource source = (TaskCompletionSource) argument;
                // Completes immediately when there are no pending writes, else waits for the batch.
                if (batchId == -1) {
                    source.setResult(null);
                } else {
                    HashMap pendingWriteTasks = tracker.pendingWriteTasks;
                    // The list is created for the first waiter on a batch id, so later sources for
                    // the same id join it; for example, two waits while batch 7 is last both end
                    // up in the list under key 7.
                    if (!pendingWriteTasks.containsKey(batchId)) {
                        pendingWriteTasks.put(batchId, new ArrayList<>());
                    }
                    ((List) pendingWriteTasks.get(batchId)).add(source);
                }
                return;
            }
            default:
                T0_2.a((Context) target, (T0_2) argument);
                return;
        }
    }
}
