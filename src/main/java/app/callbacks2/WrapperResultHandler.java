/*
 * Two roles. As a parse consumer it passes a wrapper builder, a list and the result to a wrapper
 * parser helper. As a supplier it applies an acknowledged write batch to local state. It
 * acknowledges and later removes the batch from the mutation queue, and applies server results to
 * each cached document older than its acknowledged version. It then releases the batch id,
 * refreshes the local view for keys whose results carry transforms, and returns the view of the
 * batch's keys.
 */
package app.callbacks2;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.WrapperParser;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import app.checks.Preconditions;
import app.local.DocumentCache;
import app.local.DocumentView;
import app.local.SessionLifecycle;
import app.model.DocumentKey;
import app.model.DocumentRecord;
import app.model.SnapshotVersion;
import app.mutation.BatchResult;
import app.mutation.DocumentWrite;
import app.mutation.MutationGroup;
import app.mutation.WriteResult;
import app.util.Supplier;

public final class WrapperResultHandler implements NonNullConsumer, Supplier {
  public final Object owner;
  public final Object state;


  public WrapperResultHandler(Object owner, Object state) {
    this.owner = owner;
    this.state = state;
  }

  @Override
  public void accept(Object value) {
    final ParseResult result = (ParseResult) value;
    WrapperParser.b((Wrapper.Builder) owner, (List) state, result);
  }

  @Override
  public final Object get() {
    SessionLifecycle sessionLifecycle = (SessionLifecycle) this.owner;
    BatchResult batchResult = (BatchResult) this.state;
    MutationGroup batch = batchResult.batch;
    sessionLifecycle.mutationQueue.acknowledge(batch, batchResult.streamToken);
    Iterator keys = batch.keys().iterator();

    while (keys.hasNext()) {
      final DocumentKey key = (DocumentKey) keys.next();
      final DocumentCache documentCache = sessionLifecycle.documentCache;
      final DocumentRecord document = documentCache.get(key);
      final SnapshotVersion ackVersion = (SnapshotVersion) batchResult.docVersions.get(key);
      boolean lengthsMatch = true;
      // Every key in the batch must have an acknowledged version, and a missing one fails here
      // before the version comparison.
      Preconditions.check(ackVersion != null, "docVersions should contain every doc in the write.");
      // Documents already at or past the acknowledged version stay as cached; cached version 7
      // against acknowledged version 5 skips the update.
      if (document.version.compareTo(ackVersion) < 0) {
        List mutations = batch.mutations;
        int mutationCount = mutations.size();
        boolean sameSize;
        if (batchResult.results.size() == mutationCount) {
          sameSize = true;
        } else {
          sameSize = false;
        }

        if (!sameSize) {
          lengthsMatch = false;
        }

        // Results pair with mutations by index, so their counts must match before any result is
        // applied.
        Preconditions.check(lengthsMatch, "Mismatch between mutations length (%d) and results length (%d)", mutationCount, batchResult.results.size());

        for (int index = 0; index < mutationCount; ++index) {
          final DocumentWrite write = (DocumentWrite) mutations.get(index);
          // One batch can hold several writes to the same key, and each is applied in order to the
          // same document object.
          if (write.key.equals(document.key)) {
            write.applyResult(document, (WriteResult) batchResult.results.get(index));
          }
        }

        // A document left INVALID after the writes are applied is not written back to the cache.
        if (!document.state.equals(DocumentRecord.State.INVALID)) {
          documentCache.add(document, batchResult.commitVersion);
        }
      }
    }

    // Queue removal and batch id release happen only after every document in the batch has been
    // processed.
    sessionLifecycle.mutationQueue.remove(batch);
    sessionLifecycle.mutationQueue.verify();
    sessionLifecycle.batchIndex.release(batch.batchId);
    DocumentView localView = sessionLifecycle.localView;
    HashSet changedKeys = new HashSet();

    for (int index = 0; index < batchResult.results.size(); ++index) {
      // x ^ true is negation, so only results with non-empty transform results mark their key as
      // changed.
      if (((WriteResult) batchResult.results.get(index)).transformResults.isEmpty() ^ true) {
        changedKeys.add(((DocumentWrite) batch.mutations.get(index)).key);
      }
    }

    localView.refresh(localView.source.collect(changedKeys));
    return sessionLifecycle.localView.getDocuments(batch.keys());
  }
}
