/*
 * One object that serves as four callback types: a parse-result consumer, a value supplier that
 * runs LRU garbage collection, a Task completion listener and a purchases listener. Each interface
 * method reads first and second with its own casts, so an instance works only through the
 * interface whose types match what it was built with. Only accept() looks at id. get() compares
 * the cache size with a byte threshold and finds a sequence-number bound from about a tenth of the
 * entries. It then removes targets and then orphaned documents up to that bound and logs how long
 * each step took.
 */
package app.dispatch;

import android.util.SparseArray;

import collector.CollectorDelegate;
import collector.DocumentVisitor;
import collector.LruCollector;
import collector.TargetCache;
import collector.TargetEntry;
import collector.TargetVisitor;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;
import com.inmobi.media.ca_2;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.parser.IconParser;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.VideoClicksParser;

import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthUser;
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

import support.DebugLog;
import support.ValueSupplier;

public final class CallbackDispatcher implements PurchasesResponseListener, NonNullConsumer, OnCompleteListener, ValueSupplier {
    public final Object first;
    public final Object second;
    /**
     * Read only by accept(); the other three callbacks ignore it.
     */
    public final int id;

    public CallbackDispatcher(int id, Object first, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override
    public void accept(Object obj) {
        switch (this.id) {
            // Id 1 sends an Icon.Builder and a list to IconParser.f, and every other id sends two
            // lists to VideoClicksParser.c.
            case 1:
                IconParser.f((Icon.Builder) this.first, (List) this.second, (ParseResult) obj);
                return;
            default:
                VideoClicksParser.c((List) this.first, (List) this.second, (ParseResult) obj);
                return;
        }
    }

    @Override
    public Object get() {
        TargetCache targetCache = (TargetCache) this.first;
        LruCollector lruCollector = (LruCollector) this.second;
        SparseArray<TargetEntry> liveTargets = targetCache.liveTargets;
        CollectorDelegate delegate = (CollectorDelegate) lruCollector.delegate;
        long threshold = lruCollector.params.minBytesThreshold;
        long upperBound = -1;
        // A threshold of -1 disables collection: nothing is removed, yet a Results object is still
        // returned.
        if (threshold == -1) {
            DebugLog.debug("LruGarbageCollector", "Garbage collection skipped; disabled");
        } else {
            long byteSize = delegate.getByteSize();
            // Below the threshold nothing is collected. For example, a cache of 40 bytes against a
            // threshold of 100 logs the skip and returns.
            if (byteSize < threshold) {
                DebugLog.debug("LruGarbageCollector", "Garbage collection skipped; Cache size " + byteSize + " is lower than threshold " + threshold);
            } else {
                long startTime = System.currentTimeMillis();
                // Takes 10% of the sequence-number count, truncated. For example, 12,345 numbers
                // give 1,234, which the cap below lowers to 1000, and fewer than 10 give 0.
                int count = (int) ((10 / 100.0f) * ((float) delegate.getSequenceNumberCount()));
                if (count > 1000) {
                    DebugLog.debug("LruGarbageCollector", "Capping sequence numbers to collect down to the maximum of 1000 from " + count);
                    count = 1000;
                }
                long countedTime = System.currentTimeMillis();
                // With a count of 0, no sequence numbers are gathered and both removals still run
                // with the bound left at -1.
                if (count != 0) {
                    // A buffer sized by count is filled by visitors over targets and then orphaned
                    // documents, and the head of its queue becomes the upper bound for removal.
                    LruCollector.SequenceBuffer buffer = new LruCollector.SequenceBuffer(count);
                    delegate.forEachTarget(new TargetVisitor(buffer));
                    delegate.forEachOrphanedDocument(new DocumentVisitor(buffer));
                    upperBound = buffer.queue.peek().longValue();
                }
                long determinedTime = System.currentTimeMillis();
                // Targets are removed before orphaned documents, both with the same bound. The
                // timestamps taken around each step feed the debug summary.
                int removedTargets = delegate.removeTargets(upperBound, liveTargets);
                long targetsRemovedTime = System.currentTimeMillis();
                int removedDocuments = delegate.removeOrphanedDocuments(upperBound);
                long documentsRemovedTime = System.currentTimeMillis();
                // The multi-line summary is built only when debug logging is on, so the string
                // work is skipped otherwise.
                if (DebugLog.isEnabled()) {
                    String message = "LRU Garbage Collection:\n\tCounted targets in " + (countedTime - startTime) + "ms\n";
                    Locale locale = Locale.ROOT;
                    message = message + "\tDetermined least recently used " + count + " sequence numbers in " + (determinedTime - countedTime) + "ms\n";
                    message = message + "\tRemoved " + removedTargets + " targets in " + (targetsRemovedTime - determinedTime) + "ms\n";
                    message = message + "\tRemoved " + removedDocuments + " documents in " + (documentsRemovedTime - targetsRemovedTime) + "ms\n";
                    message = message + "Total Duration: " + (documentsRemovedTime - startTime) + "ms";
                    DebugLog.debug("LruGarbageCollector", message);
                }
            }
        }
        // A new Results is built on every path, including both skips, and the removal counts and
        // timings are never passed into it.
        return new LruCollector.Results();
    }

    @Override
    public void onComplete(Task task) {
        FlutterFirebaseAuthUser.u((FirebaseUser) this.first, (GeneratedAndroidFirebaseAuth.Result) this.second, task);
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        // Forwards the billing result and purchase list, together with the stored pair, to ca_2.a,
        // whereas PairCallback sends the same listener data to ca_2.b.
        ca_2.a((ca_2) this.first, (Function1) this.second, billingResult, list);
    }
}
