/*
 * Packs eleven deferred actions into a single Runnable. The int type picks a branch in run, and
 * that branch casts target and argument to the types it needs before calling into them. Callers
 * such as PerfPrefsStore build an instance and hand it to an executor, so the pair must match the
 * chosen type or run throws ClassCastException. Types 0 through 9 each have their own case, and
 * any other value falls to the camera-unavailable branch.
 */
package firebase.perf;

import android.content.Context;
import android.media.ImageWriter;
import android.util.Pair;
import android.view.View;

import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.mediation.MaxAd;
import com.facebook.appevents.aam.MetadataViewObserver;
import com.google.android.gms.ads.rewarded.RewardedAd;

import io.bidmachine.media3.exoplayer.MediaSourceList;
import io.flutter.plugin.common.EventChannel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import reprocessing.ImageWriterControl;
import cameraaccess.CameraManagerWrapper;
import app.dispatch4.SinkStreamHandler;
import consent.ConsentController;
import consentmodel.ConsentRecord;
import codec.CodecWrapper;
import futures.adapter.Completer;
import session.SessionLifecycle;
import util.EntryCallback;
import util.CollectionDiffs;
import model.TrackedEntry;
import support.Sentinel;

public final class DispatchTask implements Runnable {
    public final Object argument;
    public final int type;
    public final Object target;

    /**
     * Argument order is type, target, argument; all three fields are final, so an instance
     * performs the same action each time it runs.
     */
    public DispatchTask(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            // Queued by PerfPrefsStore.loadSharedPrefs. When several loads were queued before the
            // first ran, the null re-check lets only the first one assign prefs. Mode 0 is
            // Context.MODE_PRIVATE.
            case 0:
                PerfPrefsStore perfPrefsStore = (PerfPrefsStore) this.target;
                Context context = (Context) this.argument;
                if (perfPrefsStore.prefs == null && context != null) {
                    perfPrefsStore.prefs = context.getSharedPreferences("FirebasePerfSharedPrefs", 0);
                }
                return;
            // While the handler's sink is null the bytes are dropped, not buffered.
            case 1:
                EventChannel.EventSink eventSink = ((SinkStreamHandler) this.target).sink;
                if (eventSink != null) {
                    eventSink.success((byte[]) this.argument);
                    return;
                }
                return;
            case 2:
                ((ConsentController) this.target).apply((ConsentRecord) this.argument);
                return;
            case 3:
                MetadataViewObserver.a((View) this.target, (MetadataViewObserver) this.argument);
                return;
            case 4:
                MediationServiceImpl.b.a((MediationServiceImpl.b) this.target, (MaxAd) this.argument);
                return;
            case 5:
                ((CodecWrapper) this.target).pendingCompleters.remove((Completer) this.argument);
                return;
            case 6:
                io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.d_2.b.a(
                        (io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.d_2.b) this.target,
                        (RewardedAd) this.argument);
                return;
            case 7:
                Pair pair = (Pair) this.argument;
                MediaSourceList.a_2.a((MediaSourceList.a_2) this.target, pair);
                return;
            // Both the tracker's current entries and the new list from the argument are copied
            // into fresh ArrayLists and sorted with the one comparator that diff also receives.
            // The two iterators therefore share one order, and neither source collection is
            // reordered. The tracker's addEntry and removeEntry are handed to diff as the
            // callbacks.
            case 8:
                SessionLifecycle sessionLifecycle = (SessionLifecycle) this.target;
                Collection existing = sessionLifecycle.tracker.getEntries();
                io.bidmachine.media3.extractor.text.webvtt.c_2 comparator = TrackedEntry.COMPARATOR;
                EntryCallback<TrackedEntry> onAdded = sessionLifecycle.tracker::addEntry;
                EntryCallback<TrackedEntry> onRemoved = sessionLifecycle.tracker::removeEntry;
                // Read but not used further.
                Sentinel sentinel = CollectionDiffs.SENTINEL;
                ArrayList arrayList = new ArrayList(existing);
                Collections.sort(arrayList, comparator);
                ArrayList arrayList2 = new ArrayList((ArrayList) this.argument);
                Collections.sort(arrayList2, comparator);
                CollectionDiffs.diff(arrayList.iterator(), arrayList2.iterator(), comparator, onAdded, onRemoved);
                return;
            // Calls f on the target first, then clears the active flag before closing the image
            // writer; a null writer leaves only the flag change.
            case 9:
                ((androidx.camera.core.g_2) this.target).f();
                ImageWriterControl.WriterState writerState = (ImageWriterControl.WriterState) this.argument;
                writerState.active.set(false);
                ImageWriter imageWriter = writerState.imageWriter;
                if (imageWriter != null) {
                    imageWriter.close();
                    return;
                }
                return;
            // Takes every type outside 0 to 9, including negatives, and passes the argument string
            // to the holder's onCameraUnavailable.
            default:
                ((CameraManagerWrapper.AvailabilityCallbackHolder) this.target).callback
                        .onCameraUnavailable((String) this.argument);
                return;
        }
    }
}
