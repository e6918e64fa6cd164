/*
 * Runnable that runs one of nine fixed actions, chosen by the integer kind set at construction, on
 * a target and an argument cast to the types that branch expects. The branches cover several jobs:
 * completing a future from ObservableLiveData's current value, attaching a new output surface to a
 * renderer, moving an item from pending to active in an ObservedSet, syncing document-key
 * references and target snapshot versions after view changes, logging selected stream headers, and
 * replying to a plugin method call with a failure map. The remaining kinds forward to static
 * helpers of imported libraries. The task holds no mutable state of its own; each branch works
 * only on its target and argument.
 */
package app.async;

import app.items.ItemCallbackHolder;

import android.util.SparseArray;
import android.view.Surface;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.protobuf.ByteString;
import com.vungle.ads.VungleError;
import com.vungle.ads.internal.VungleInitializer;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

import app.dispatch.SurfaceOwner;
import app.runnables.GlRenderer;
import app.runnables.SurfaceReleaseConsumer;
import app.core.SurfaceSource;
import app.items.ItemRef;
import app.items.SetItem;
import app.items.ObservedSet;
import app.collection.ImmutableSortedSet;
import app.local.QueryData;
import app.local.ViewSnapshotDiff;
import app.local.DocKeyChange;
import app.local.SessionLifecycle;
import app.local.TargetChange;
import app.local.QueryTargetState;
import app.model.DocumentKey;
import app.model.SnapshotVersion;
import app.query.Query;
import app.util.Preconditions;
import app.logging.LogUtil;
import app.metadata.Metadata2;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public DispatchTask(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        // Typed null, used only as the fallback key in kind 2 when an item has no reference.
        Integer nullKey = null;
        // Kinds 0 to 8 are listed branches; any other value, including a negative one, runs the
        // default method-channel reply.
        switch (this.kind) {
            case 0:
                {
                    // Reads the LiveData's latest Result; this is null until a value has first
                    // been set, and that case is reported as an exception instead of completing
                    // with a null value.
                    ObservableLiveData.Result result = (ObservableLiveData.Result) ((ObservableLiveData) this.target).liveData.getValue();
                    app.adapter.FutureAdapter.Completer completer = (app.adapter.FutureAdapter.Completer) arg;
                    if (result == null) {
                        completer.setException(new IllegalStateException("Observable has not yet been initialized with a value."));
                    } else {
                        completer.set(result.value);
                    }
                    return;
                }
            case 1:
                {
                    GlRenderer renderer = (GlRenderer) this.target;
                    SurfaceSource source = renderer.surfaceSource;
                    SurfaceOwner owner = (SurfaceOwner) arg;
                    // The release consumer gets both the renderer and the owner, so it can act on
                    // this pairing when the surface is released.
                    Surface surface = owner.createSurface(source, new SurfaceReleaseConsumer(renderer, owner));
                    renderer.output.setSurface(surface);
                    // The surface is recorded against its owner after it becomes the output, so
                    // the renderer's map shows which owner produced each surface.
                    renderer.surfaces.put(owner, surface);
                    return;
                }
            case 2:
                {
                    ObservedSet observedSet = (ObservedSet) this.target;
                    SetItem setItem = (SetItem) arg;
                    // The whole move is done under the set's monitor, so pending and active items
                    // and the key map are never seen half-updated by other code that also locks
                    // the set.
                    synchronized (observedSet) {
                        HashSet oldItems = observedSet.activeItems;
                        // The copy is taken before the new item is added, so the loop below
                        // notifies only the items that were active beforehand; the new item is
                        // notified once, separately.
                        HashSet snapshot = new HashSet<>(oldItems);
                        observedSet.pendingItems.remove(setItem);
                        observedSet.activeItems.add(setItem);
                        ItemRef itemRef = setItem.ref;
                        ItemCallbackHolder callback;
                        // Items whose callback is not retained lose their key mapping.
                        if (itemRef == null || (callback = itemRef.holder) == null || !callback.callback.isRetained()) {
                            ItemRef itemRef1 = setItem.ref;
                            // The key is removed only when the item has a reference with a
                            // non-null key; a retained callback keeps its entry in itemsByKey.
                            if ((itemRef1 != null ? itemRef1.key() : null) != null) {
                                HashMap itemKeyMap = observedSet.itemsByKey;
                                ItemRef itemRef2 = setItem.ref;
                                itemKeyMap.remove(itemRef2 != null ? itemRef2.key() : nullKey);
                            }
                        }
                        observedSet.notifyItem(setItem);
                        for (SetItem item : (HashSet<SetItem>) snapshot) {
                            observedSet.notifyItem(item);
                        }
                    }
                    return;
                }
            case 3:
                {
                    Long duration = (Long) arg;
                    AppLovinFullscreenActivity.b((AppLovinFullscreenActivity) this.target, duration);
                    return;
                }
            case 4:
                MaxFullscreenAdImpl.b((MaxFullscreenAdImpl) this.target, (String) arg);
                return;
            case 5:
                VungleInitializer.c((VungleInitializer) this.target, (VungleError) arg);
                return;
            case 6:
                io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.c_2.b.b((io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.c_2.b) this.target,
                        (AdManagerInterstitialAd) arg);
                return;
            case 7:
                {
                    SessionLifecycle lifecycle = (SessionLifecycle) this.target;
                    // Each change runs three passes: every added key is indexed under the change's
                    // target, every removed key first drops its persistence reference, and only
                    // then are the removed pairs taken out of both indexes.
                    for (TargetChange change : (ArrayList<TargetChange>) arg) {
                        int targetId = change.targetId;
                        ImmutableSortedSet<DocumentKey> added = change.added;
                        ViewSnapshotDiff diff = lifecycle.references;
                        diff.getClass();
                        Iterator<DocumentKey> iterator = added.iterator();
                        // The loop checks hasNext on the wrapped delegate iterator, so the
                        // iterator returned by the set must be a WrappedIterator or the cast
                        // fails.
                        while (true) {
                            ImmutableSortedSet.WrappedIterator it = (ImmutableSortedSet.WrappedIterator) iterator;
                            if (!it.delegate.hasNext()) {
                                break;
                            }
                            DocumentKey key = (DocumentKey) it.next();
                            DocKeyChange keyChange = new DocKeyChange(key, targetId);
                            // Both sorted sets are immutable, so each insert returns a new set
                            // that is assigned back; byKey and byTarget must always receive the
                            // same pair to stay in step.
                            diff.byKey = diff.byKey.insert(keyChange);
                            diff.byTarget = diff.byTarget.insert(keyChange);
                        }
                        ImmutableSortedSet<DocumentKey> removed = change.removed;
                        Iterator<DocumentKey> removedIterator = removed.iterator();
                        while (true) {
                            ImmutableSortedSet.WrappedIterator it = (ImmutableSortedSet.WrappedIterator) removedIterator;
                            if (!it.delegate.hasNext()) {
                                break;
                            }
                            DocumentKey key = (DocumentKey) it.next();
                            // The removed set is walked twice, once to drop persistence references
                            // and once to unindex, because it is iterated with a fresh iterator
                            // each time.
                            lifecycle.persistence.referenceDelegate().removeReference(key);
                        }
                        Iterator<DocumentKey> unlinkIterator = removed.iterator();
                        while (true) {
                            ImmutableSortedSet.WrappedIterator it = (ImmutableSortedSet.WrappedIterator) unlinkIterator;
                            if (!it.delegate.hasNext()) {
                                break;
                            }
                            DocumentKey key = (DocumentKey) it.next();
                            DocKeyChange keyChange = new DocKeyChange(key, targetId);
                            diff.byKey = diff.byKey.remove(keyChange);
                            diff.byTarget = diff.byTarget.remove(keyChange);
                        }
                        // Only changes not served from cache move the target's snapshot version
                        // forward.
                        if (!change.fromCache) {
                            SparseArray<QueryTargetState> targets = lifecycle.targets;
                            QueryTargetState oldTarget = targets.get(targetId);
                            // A missing target fails this check, with the target id in the
                            // message, instead of creating a new entry.
                            Preconditions.check(oldTarget != null, "Can't set limbo-free snapshot version for unknown target: %s", targetId);
                            SnapshotVersion snapshotVersion = oldTarget.snapshotVersion;
                            long sequence = oldTarget.sequence;
                            QueryData queryData = oldTarget.queryData;
                            Query query = oldTarget.query;
                            int purpose = oldTarget.purpose;
                            ByteString resumeToken = oldTarget.resumeToken;
                            Integer expectedCount = oldTarget.expectedCount;
                            // The old snapshot version is passed in both version positions, and
                            // every other field is copied unchanged from the old state.
                            QueryTargetState newTarget = new QueryTargetState(query, purpose, sequence, queryData, snapshotVersion, snapshotVersion, resumeToken, expectedCount);
                            targets.put(targetId, newTarget);
                            // The new state is written to the target cache only when shouldPersist
                            // accepts the old and new states; otherwise the updated state lives
                            // only in the in-memory array.
                            if (SessionLifecycle.shouldPersist(oldTarget, newTarget, null)) {
                                lifecycle.targetCache.update(newTarget);
                            }
                        }
                    }
                    return;
                }
            case 8:
                {
                    com.google.firebase.firestore.remote.a_2.c_2 listener = (com.google.firebase.firestore.remote.a_2.c_2) this.target;
                    // All header work is skipped unless debug logging is on, so metadata is only
                    // read when the result will be printed.
                    if (LogUtil.isDebugEnabled()) {
                        HashMap map = new HashMap<>();
                        Metadata2 metadata = (Metadata2) arg;
                        Set set;
                        // Empty metadata gives an empty set, so no lookup runs and nothing is
                        // logged.
                        if (metadata.size == 0) {
                            set = Collections.emptySet();
                        } else {
                            int count = metadata.size;
                            HashSet nameSet = new HashSet<>(count);
                            for (int i = 0; i < metadata.size; i++) {
                                byte[] bytes = metadata.nameAt(i);
                                // The two-argument String constructor with 0 as the high byte
                                // turns each byte into the char with that same value, so names are
                                // read one byte per character.
                                nameSet.add(new String(bytes, 0));
                            }
                            set = Collections.unmodifiableSet(nameSet);
                        }
                        for (String key : (Set<String>) set) {
                            // A header is kept only if its name, lowercased under the English
                            // locale, is in the set held by e_2.d; the map keeps the original
                            // spelling of the name.
                            if (com.google.firebase.firestore.remote.e_2.d.contains(key.toLowerCase(Locale.ENGLISH))) {
                                Metadata2.StringMarshaller marshaller = Metadata2.STRING_MARSHALLER;
                                BitSet validChars = Metadata2.Key.VALID_CHARS;
                                map.put(key, (String) metadata.get(new Metadata2.StringKey<>(key, marshaller)));
                            }
                        }
                        // A log line is written only when at least one header matched.
                        if (!map.isEmpty()) {
                            Object[] args = new Object[2];
                            com.google.firebase.firestore.remote.a_2 stream = listener.this$0;
                            String simpleName = stream.getClass().getSimpleName();
                            // The identity hash is printed in hex through %x, so log lines from
                            // the same stream instance can be grouped even when they share one
                            // class name.
                            args[0] = System.identityHashCode(stream);
                            args[1] = map;
                            LogUtil.debug(simpleName, "(%x) Stream received headers: %s", args);
                        }
                    }
                    return;
                }
            default:
                {
                    // The reply is sent through success with a map rather than through the
                    // channel's error path, so the caller reads the failure from the success flag.
                    Boolean success = Boolean.FALSE;
                    Pair pair = new Pair<>("success", success);
                    String message = ((Exception) arg).getMessage();
                    // An exception without a message is reported as Unknown error; statusCode is
                    // always -1 in this reply.
                    String replyMessage = message == null ? "Unknown error" : message;
                    Pair[] pairs = new Pair[3];
                    pairs[0] = pair;
                    pairs[1] = new Pair<>("message", replyMessage);
                    Integer statusCode = -1;
                    pairs[2] = new Pair<>("statusCode", statusCode);
                    Map map = kotlin.collections.MapsKt.mapOf(pairs);
                    ((MethodChannel.Result) this.target).success(map);
                    return;
                }
        }
    }
}
