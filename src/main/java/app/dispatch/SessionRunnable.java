/*
 * Bundles a kind selector with a target and one argument so that nine different two-value actions
 * can be posted as Runnables. Most kinds hand off to a static helper or a delegate. Kind 1
 * installs a new surface on a router, and kind 5 applies a credential change to a sync engine and
 * its local store. Kind 6 retires pending checks that a capture result satisfies, and the default
 * runs a task and then returns an executor permit.
 */
package app.dispatch;

import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.TotalCaptureResult;
import android.view.Surface;

import app.auth.AuthUser;
import app.camera.CameraStateCallbacks;
import app.capture.CaptureCallbacks;
import app.checks.Checks;
import app.collections.SortedKeySet;
import app.coroutines.ResumableTask;
import app.keys.ItemKey;
import app.local.LocalRepository;
import app.model.PendingBatch;
import app.model.PendingWrite;
import app.persistence.StorageEngine;
import app.pipeline.DispatchTask;
import app.pipeline.SurfaceSource;
import app.preview.RequestInfo;
import app.preview.SurfaceRouter;
import app.scheduling.TaskDispatcher;
import app.sync.ConnectivityState;
import app.sync.DataClient;
import app.sync.SyncCoordinator;
import app.util.BoundedExecutor;
import app.util.LogUtil;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.remote.m_2;
import com.inmobi.media.Ba_2;
import com.inmobi.media.C0_2;

import io.bidmachine.media3.common.Format;
import io.bidmachine.media3.exoplayer.drm.DefaultDrmSessionManager;
import io.flutter.plugins.firebase.firestore.FlutterFirebaseFirestorePlugin;
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

/** Runs one of several stored two-value actions, selected by {@code kind}. */
public final class SessionRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public SessionRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override public final void run() {
        switch (kind) {
            case 0:
                C0_2.b((C0_2) target, (Ba_2) arg);
                break;
            case 1: {
                SurfaceRouter owner = (SurfaceRouter) target;
                SurfaceSource request = (SurfaceSource) arg;
                // Kind 1 asks the source for a surface bound to the router's executor, sets it as
                // the output, and records it keyed by its source.
                Surface surface = request.createSurface(owner.executor, new RequestInfo(owner, request));
                owner.output.setSurface(surface);
                owner.surfaces.put(request, surface);
                break;
            }
            case 2:
                ((ResumableTask) target).resumeOn((TaskDispatcher) arg, Unit.INSTANCE);
                break;
            case 3:
                DefaultDrmSessionManager.d_2.c((DefaultDrmSessionManager.d_2) target,
                        (Format) arg);
                break;
            case 4:
                FlutterFirebaseFirestorePlugin.A((GeneratedAndroidFirebaseFirestore.FirestorePigeonFirebaseApp) target,
                        (GeneratedAndroidFirebaseFirestore.Result) arg);
                break;
            case 5: {
                DataClient client = (DataClient) target;
                AuthUser user = (AuthUser) arg;
                // Case 5 requires the sync coordinator to be set before a credential change is
                // handled. checkState is given the message to report when it is not.
                Checks.checkState(client.syncCoordinator != null, "SyncEngine not yet initialized");
                LogUtil.debug("FirestoreClient", "Credential changed. Current user: %s", user.id);
                SyncCoordinator engine = client.syncCoordinator;
                // Equality, not identity, decides whether the user changed. The new user is stored
                // either way, and the remote-store check below also runs either way.
                boolean userChanged = !engine.currentUser.equals(user);
                engine.currentUser = user;
                if (userChanged) {
                    // Every waiter on pending writes is failed with CANCELLED, because those
                    // writes belonged to the previous user. The map is then cleared so that no
                    // waiter is failed twice.
                    HashMap<?, ?> hashMap = engine.pendingWriteTasks;
                    for (Map.Entry<?, ?> entry : hashMap.entrySet()) {
                        for (TaskCompletionSource e : (List<TaskCompletionSource>) entry.getValue()) {
                            e.setException(new FirebaseFirestoreException(
                                    "'waitForPendingWrites' task is cancelled due to User change.",
                                    FirebaseFirestoreException.a_2.CANCELLED));
                        }
                    }
                    hashMap.clear();
                    LocalRepository localStore = engine.localStore;
                    StorageEngine persistence = localStore.persistence;
                    // Batches are read both before and after the user switch, so keys written by
                    // either user's pending batches are collected.
                    List<PendingBatch> oldBatches = localStore.mutationQueue.getAllBatches();
                    localStore.changeUser(user);
                    persistence.runTask("Start IndexManager", new DispatchRunnable(localStore, 4));
                    // Both start tasks run after changeUser and before newBatches is read, so that
                    // read reflects the queue as it stands after the switch.
                    persistence.runTask("Start MutationQueue", new DispatchTask(localStore, 10));
                    List<PendingBatch> newBatches = localStore.mutationQueue.getAllBatches();
                    // Keys start from the empty set. For example, an old batch writing key a and a
                    // new batch writing key b yield a and b, and those documents are loaded and
                    // emitted with null as the second argument.
                    SortedKeySet updatedKeys = ItemKey.EMPTY_KEY_SET;
                    for (List<PendingBatch> batches : Arrays.asList(oldBatches, newBatches)) {
                        for (PendingBatch batch : batches) {
                            for (PendingWrite mutation : batch.writes) {
                                updatedKeys = updatedKeys.insert(mutation.key);
                            }
                        }
                    }
                    engine.emitChanges(localStore.documentSource.load(updatedKeys), null);
                }
                m_2 remoteStore = engine.remoteStore;
                // The restart is gated on h and clears it before any other step.
                // ConnectivityState.UNKNOWN is handed to g between remoteStore.a and the final
                // remoteStore.b.
                if (remoteStore.h) {
                    LogUtil.debug("RemoteStore", "Restarting streams for new credential.");
                    remoteStore.h = false;
                    remoteStore.a();
                    remoteStore.g.c(ConnectivityState.UNKNOWN);
                    remoteStore.j.b();
                    remoteStore.i.b();
                    remoteStore.b();
                }
                break;
            }
            case 6: {
                CaptureCallbacks.ResultListener holder = (CaptureCallbacks.ResultListener) target;
                TotalCaptureResult result = (TotalCaptureResult) arg;
                // Matches are collected first and removed afterwards, because removing from the
                // set while iterating over it would throw ConcurrentModificationException.
                HashSet<CaptureCallbacks.ResultCheck> completed = new HashSet<CaptureCallbacks.ResultCheck>();
                HashSet<CaptureCallbacks.ResultCheck> available = holder.pendingChecks;
                for (CaptureCallbacks.ResultCheck request : available) {
                    if (request.matches(result)) {
                        completed.add(request);
                    }
                }
                // Checks that do not match stay pending for later results. removeAll is skipped
                // when nothing matched.
                if (!completed.isEmpty()) {
                    available.removeAll(completed);
                }
                break;
            }
            case 7: {
                CameraStateCallbacks.Forwarder holder = (CameraStateCallbacks.Forwarder) target;
                CameraDevice camera = (CameraDevice) arg;
                // Kind 7 relays the camera-closed event to the wrapped callback.
                holder.delegate.onClosed(camera);
                break;
            }
            default: {
                // The permit is released after the task returns, whether it returns normally or
                // throws.
                BoundedExecutor lock = (BoundedExecutor) target;
                java.lang.Runnable task = (java.lang.Runnable) arg;
                try {
                    task.run();
                } finally {
                    lock.permits.release();
                }
            }
        }
    }
}
