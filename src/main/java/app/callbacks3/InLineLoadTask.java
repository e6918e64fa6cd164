/*
 * Holds two untyped fields whose meaning depends on which interface method runs. As a
 * NonNullConsumer it forwards an inline builder, a list and a parse result to InLineParser.f. As a
 * Supplier it reads the same fields as a LocalStore and a MutationBatchResult and folds that batch
 * into the store. The fields are never reassigned, and the casts throw ClassCastException when the
 * stored pair does not match the method called.
 */
package app.callbacks3;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import asserts.Log2;
import local.LocalDocumentsView;
import local.LocalStore;
import local.RemoteDocumentCache;
import model.DocumentKey;
import model.DocumentRead;
import model.SnapshotVersion;
import mutation.Mutation;
import mutation.MutationBatch;
import mutation.MutationBatchResult;
import mutation.MutationResult;
import support.Supplier;

public final class InLineLoadTask implements NonNullConsumer, Supplier {

    /**
     * Read as an InLine.Builder by accept and as a LocalStore by get.
     */
    public final Object context;

    /**
     * Read as a List by accept and as a MutationBatchResult by get.
     */
    public final Object parseResults;

    public InLineLoadTask(Object context, Object parseResults) {
        this.context = context;
        this.parseResults = parseResults;
    }

    @Override
    public void accept(Object obj) {
        InLineParser.f((InLine.Builder) this.context, (List) this.parseResults, (ParseResult) obj);
    }

    // Applies an acknowledged write batch to the cached documents and returns the affected documents.
    @Override
    public final Object get() {
        LocalStore localStore = (LocalStore) this.context;
        MutationBatchResult batchResult = (MutationBatchResult) this.parseResults;
        MutationBatch batch = batchResult.batch;
        List<MutationResult> list = batchResult.mutationResults;
        // The batch is acknowledged with its stream token before any document is touched; it is
        // removed from the queue only after the loop below.
        localStore.mutationQueue.acknowledgeBatch(batch, batchResult.streamToken);
        RemoteDocumentCache remoteDocumentCache = localStore.remoteDocumentCache;
        Set keys = batch.getKeys();
        List<Mutation> mutations = batch.mutations;
        Iterator it = keys.iterator();
        // Visits every key the batch wrote; z is reset to true on each pass and becomes false only
        // on a length mismatch.
        while (true) {
            boolean z = true;
            if (!it.hasNext()) {
                break;
            }
            DocumentKey documentKey = (DocumentKey) it.next();
            DocumentRead document = remoteDocumentCache.get(documentKey);
            // Every written key must have a version in docVersions; a null version trips the
            // check.
            SnapshotVersion snapshotVersion = (SnapshotVersion) batchResult.docVersions.get(documentKey);
            Log2.check(snapshotVersion != null, "docVersions should contain every doc in the write.");
            // Only a cached document older than the acknowledged version is rewritten; a cached
            // version 7 against an acknowledged 5 is left alone.
            if (document.version.compareTo(snapshotVersion) < 0) {
                int size = mutations.size();
                if (list.size() != size) {
                    z = false;
                }
                Log2.check(z, "Mismatch between mutations length (%d) and results length (%d)", Integer.valueOf(size), Integer.valueOf(list.size()));
                // Mutations and results are paired by index, so result i belongs to mutation i;
                // only mutations for this document's key are applied, in batch order.
                for (int i = 0; i < size; i++) {
                    Mutation mutation = mutations.get(i);
                    if (mutation.key.equals(document.key)) {
                        mutation.applyToRemoteDocument(document, list.get(i));
                    }
                }
                // A document left INVALID after applying is not written back; any other is stored
                // under the batch commit version.
                if (!document.documentType.equals(DocumentRead.DocumentType.INVALID)) {
                    remoteDocumentCache.add(document, batchResult.commitVersion);
                }
            }
        }
        // The batch leaves the queue and its overlays are dropped only after its effects are in
        // the remote cache.
        localStore.mutationQueue.removeBatch(batch);
        localStore.mutationQueue.checkConsistency();
        localStore.overlayCache.removeOverlays(batch.batchId);
        LocalDocumentsView localDocuments = localStore.localDocuments;
        HashSet changedKeys = new HashSet();
        // Collects keys whose results carry transform results; a result with two transform values
        // for key A adds A, and overlays for those keys are then saved again from the updated
        // remote documents.
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).transformResults.isEmpty()) {
                changedKeys.add(mutations.get(i).key);
            }
        }
        localDocuments.saveOverlays(localDocuments.remoteDocuments.getAll(changedKeys));
        // Returns the local view of every key the batch wrote, not just the transformed ones.
        return localStore.localDocuments.getDocuments(batch.getKeys());
    }
}
