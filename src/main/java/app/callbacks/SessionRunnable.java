/*
 * Holds deferred actions as Runnables whose kind picks the branch on run and whose target and
 * argument are cast to that branch's types. Kind 4 applies a batch of view changes to the local
 * store. It adds references for documents that entered each target's view and releases and drops
 * references for documents that left. For views not served from cache, it updates the target data
 * in memory and, when accepted, in the target cache. The reference set's two indexes, by key and
 * by target, are updated together on every change.
 */
package app.callbacks;

import android.app.Application;
import android.net.Uri;
import android.util.SparseArray;

import collection.ImmutableSet;

import compat.CameraManagerCompat;

import diagnostics.Log2;

import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import local.DocumentReference;
import local.LocalStore;
import local.ReferenceSet;
import local.TargetData;
import local.ViewChanges;

import model.DocumentKey;
import model.SnapshotVersion;

import net.pubnative.lite.sdk.viewability.ViewabilityManager;

// Runs one of several deferred callbacks; kind selects the callback and how target and argument are used.
public final class SessionRunnable implements Runnable {

    /**
     * Kinds 0 to 4 select specific cases; any other value reports camera availability in the
     * default branch.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public SessionRunnable(final int kind, final Object target, final Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (kind) {
            // Reports failure with a fixed code and message, passing the argument map as details.
            case 0:
                ((MethodChannel.Result) this.target).error(
                    "age_signals_failed",
                    "Failed to fetch Play Age Signals",
                    (HashMap) this.argument
                );
                return;
            case 1:
                final DrmSessionEventListener.EventDispatcher eventDispatcher = (DrmSessionEventListener.EventDispatcher) this.target;
                final DrmSessionEventListener listener =  (DrmSessionEventListener) this.argument;
                DrmSessionEventListener.EventDispatcher.a(eventDispatcher, listener);
                return;
            case 2:
                io.bidmachine.rendering.internal.adform.video.a_2.b.b(
                    (io.bidmachine.rendering.internal.adform.video.a_2) this.target,
                    (Uri) this.argument
                );
                return;
            case 3:
                ViewabilityManager.a((ViewabilityManager) this.target, (Application) this.argument);
                return;
            // The argument is a list of ViewChanges handled in order, each entry processed
            // completely before the next.
            case 4: {
                final LocalStore localStore = (LocalStore) this.target;
                final ArrayList list = (ArrayList) this.argument;
                final SparseArray<TargetData> targetStorage = localStore.targetDataByTarget;
                final ReferenceSet references = localStore.localViewReferences;
                int size = list.size();
                int i = 0;

                while (i < size) {
                    final ViewChanges viewChanges = (ViewChanges) list.get(i);
                    ++i;
                    // Every reference built for this entry pairs a document key with this target
                    // id.
                    final int targetId = viewChanges.targetId;
                    final ImmutableSet<DocumentKey> addedKeys = viewChanges.added;

                    // Add references for the documents added to the view
                    final Iterator<DocumentKey> addedIterator = addedKeys.iterator();
                    while (addedIterator.hasNext()) {
                        final DocumentKey documentKey = addedIterator.next();
                        final DocumentReference reference = new DocumentReference(documentKey, targetId);
                        // Insert is applied to the current collection and the result is stored
                        // back; both indexes get the same reference, so lookups by key and by
                        // target agree.
                        references.referencesByKey = references.referencesByKey.insert(reference);
                        references.referencesByTarget = references.referencesByTarget.insert(reference);
                    }

                    final ImmutableSet<DocumentKey> removedKeys = viewChanges.removed;

                    // Release the documents removed from the view
                    final Iterator<DocumentKey> releasedIterator = removedKeys.iterator();
                    while (releasedIterator.hasNext()) {
                        final DocumentKey documentKey = releasedIterator.next();
                        // Removed keys go through the persistence reference delegate before this
                        // target's own references are dropped below.
                        localStore.persistence.getReferenceDelegate().removeReference(documentKey);
                    }

                    // Drop the references of the removed documents
                    final Iterator<DocumentKey> removedIterator = removedKeys.iterator();
                    while (removedIterator.hasNext()) {
                        final DocumentKey documentKey = removedIterator.next();
                        final DocumentReference reference = new DocumentReference(documentKey, targetId);
                        // Mirrors the insertion above: each index is replaced by the result of
                        // removing the same reference.
                        references.referencesByKey = references.referencesByKey.remove(reference);
                        references.referencesByTarget = references.referencesByTarget.remove(reference);
                    }
                    // Views served from cache leave the target data untouched.
                    if (!viewChanges.fromCache) {
                        final TargetData targetData = targetStorage.get(targetId);
                        // An unknown target id fails this check before the copy below reads from
                        // targetData.
                        Log2.check(
                            targetData != null,
                            "Can't set limbo-free snapshot version for unknown target: %s",
                            targetId
                        );
                        // A view that is not from cache moves the target's limbo-free snapshot version up to its snapshot version
                        final SnapshotVersion snapshotVersion = targetData.snapshotVersion;
                        // The copy keeps every other field and passes the current snapshot version
                        // for both version arguments.
                        final TargetData updatedTargetData = new TargetData(
                            targetData.target,
                            targetData.targetId,
                            targetData.sequenceNumber,
                            targetData.purpose,
                            snapshotVersion,
                            snapshotVersion,
                            targetData.resumeToken,
                            targetData.expectedCount
                        );
                        // The in-memory map always receives the copy.
                        targetStorage.put(targetId, updatedTargetData);
                        // The target cache is written only when shouldPersistTargetData accepts
                        // the change, with null passed as its third argument.
                        if (LocalStore.shouldPersistTargetData(targetData, updatedTargetData, null)) {
                            localStore.targetCache.updateTargetData(updatedTargetData);
                        }
                    }
                }
            }
            return;
            // Any kind other than 0 to 4 forwards the camera id to the holder's availability
            // callback.
            default: {
                final CameraManagerCompat.CameraCallbackHolder holder = (CameraManagerCompat.CameraCallbackHolder) this.target;
                final String cameraId = (String) this.argument;
                holder.callback.onCameraAvailable(cameraId);
                return;
            }
        }
    }
}
