/*
 * One handler object serves three callback roles, and each role casts owner and state to different
 * types. As a parse-result consumer it passes two lists and the result to a wrapper parser helper.
 * As a supplier it runs one least-recently-used garbage collection pass over a local cache and
 * returns a results object. As a task completion listener it finishes a retrying transaction. On
 * success it adds verify writes, marks the transaction committed, sends every write in one unary
 * Commit call, and hands the outcome to a follow-up dispatcher on the runner's queue.
 */
package app.callbacks2;

import android.util.SparseArray;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.protobuf.ExtensionRegistryLite;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.WrapperParser;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import app.ads.ProtoSerializationAdapter;
import app.checks.Preconditions;
import app.common.StringBuilders;
import app.dispatch7.StringJoins;
import app.format.NumberText;
import app.local.DocumentSequenceCollector;
import app.local.GarbageCollector;
import app.local.LruDelegate;
import app.local.QueryTargetState;
import app.local.SessionLifecycle;
import app.local.TargetSequenceCollector;
import app.model.DocumentKey;
import app.mutation.DocumentWrite;
import app.mutation.VerifyWrite;
import app.proto.CommitPayload;
import app.proto.CommitReply;
import app.proto.CommitService;
import app.remote.CallCompletion;
import app.remote.ChannelTask;
import app.rpc.RemoteMethod;
import app.tasks.CallStarter;
import app.text.SegmentBuilder;
import app.transaction.PendingTransaction;
import app.transaction.RetryingTransaction;
import app.util.LogUtil;
import app.util.Supplier;
import app.util.TaskExecutors;

public final class CacheCollectionHandler implements NonNullConsumer, OnCompleteListener, Supplier {
  public final Object owner;
  public final Object state;


  public CacheCollectionHandler(Object owner, Object state) {
    this.owner = owner;
    this.state = state;
  }

  @Override
  public void accept(Object value) {
    final ParseResult result = (ParseResult) value;
    WrapperParser.g((List) owner, (List) state, result);
  }

  @Override
  public final Object get() {
    // The session's target states by id are handed to removeTargets below along with the computed
    // upper bound.
    SparseArray<QueryTargetState> targets = ((SessionLifecycle) this.owner).targetsById;
    GarbageCollector collector = (GarbageCollector) this.state;
    GarbageCollector.Params params = collector.params;
    long threshold = params.thresholdBytes;
    long upperBound = -1L;
    GarbageCollector.Results results;
    // A threshold of -1 means collection is disabled, so an empty result is returned without
    // querying the delegate at all.
    if (threshold == -1L) {
      LogUtil.debug("LruGarbageCollector", "Garbage collection skipped; disabled");
      results = new GarbageCollector.Results();
    } else {
      Object delegate = collector.delegate;
      long cacheSize = ((LruDelegate) delegate).byteSize();
      long minimum = params.thresholdBytes;
      // A cache below the threshold is left untouched; for example, 40000 bytes against a
      // threshold of 100000 skips the pass.
      if (cacheSize < minimum) {
        LogUtil.debug("LruGarbageCollector", SegmentBuilder.appendSegments(cacheSize, "Garbage collection skipped; Cache size ", " is lower than threshold ").append(minimum).toString());
        results = new GarbageCollector.Results();
      } else {
        long startMs = System.currentTimeMillis();
        // collect ten percent of the known sequence numbers
        int count = (int) (10 / 100.0F * ((LruDelegate) delegate).sequenceNumberCount());
        // The cap keeps a pass bounded: 20000 known numbers would give 2000 but are cut to 1000.
        if (count > 1000) {
          LogUtil.debug("LruGarbageCollector", NumberText.withNumber(count, "Capping sequence numbers to collect down to the maximum of 1000 from "));
          count = 1000;
        }

        long countedMs = System.currentTimeMillis();
        // When count is zero the upper bound stays -1, and that value is what both removal calls
        // below receive.
        if (count != 0) {
          // The buffer is sized by count and fed from every target and every orphaned document;
          // the head of its queue then becomes the removal upper bound.
          GarbageCollector.SequenceBuffer buffer = new GarbageCollector.SequenceBuffer(count);
          ((LruDelegate) delegate).forEachTarget(new TargetSequenceCollector(buffer));
          ((LruDelegate) delegate).forEachOrphanedDocument(new DocumentSequenceCollector(buffer));
          upperBound = buffer.queue.peek().longValue();
        }

        long determinedMs = System.currentTimeMillis();
        // Targets are removed before orphaned documents, and each phase is timed separately so the
        // debug report can show where time went.
        int removedTargets = ((LruDelegate) delegate).removeTargets(upperBound, targets);
        long targetsRemovedMs = System.currentTimeMillis();
        int removedDocuments = ((LruDelegate) delegate).removeOrphanedDocuments(upperBound);
        long documentsRemovedMs = System.currentTimeMillis();
        // The multi-line timing report is built only when debug logging is enabled, so its string
        // work is skipped otherwise.
        if (LogUtil.isDebugEnabled()) {
          StringBuilder builder = StringBuilders.of(StringJoins.appendLong(new StringBuilder("LRU Garbage Collection:\n\tCounted targets in "), countedMs - startMs, "ms\n"));
          Locale locale = Locale.ROOT;
          LogUtil.debug("LruGarbageCollector", StringBuilders.of(StringBuilders.of(StringBuilders.of(builder.append("\tDetermined least recently used " + count
                  + " sequence numbers in " + (determinedMs - countedMs) + "ms\n").toString())
                  .append("\tRemoved " + removedTargets + " targets in " + (targetsRemovedMs - determinedMs)
                  + "ms\n").toString())
                  .append("\tRemoved " + removedDocuments + " documents in " + (documentsRemovedMs - targetsRemovedMs)
                  + "ms\n").toString())
                  .append("Total Duration: " + (documentsRemovedMs - startMs) + "ms").toString());
        }

        results = new GarbageCollector.Results();
      }
    }

    return results;
  }

  @Override
  public void onComplete(Task task) {
    // Owner is the transaction runner and state is the transaction whose update callback produced
    // task.
    final RetryingTransaction runner = (RetryingTransaction) this.owner;
    PendingTransaction transaction = (PendingTransaction) this.state;
    runner.getClass();
    // A failed update task goes straight to the runner's failure handling, and no commit is
    // attempted.
    if (!task.isSuccessful()) {
      runner.handleFailure(task);
    } else {
      // The committed flag set further down makes any second successful completion for the same
      // transaction fail this check.
      Preconditions.check(!transaction.committed, "A transaction object cannot be used after its update callback has been invoked.");
      FirebaseFirestoreException error = transaction.lastError;
      Task commitTask;
      // An error recorded on the transaction while reading becomes an already-failed commit task,
      // so no request is sent.
      if (error != null) {
        commitTask = Tasks.forException(error);
      } else {
        // every document that was read but not written gets a verify write
        HashSet unwritten = new HashSet<>(transaction.readVersions.keySet());
        // Starting from all read keys, each written key is dropped; reads {A, B} and writes {B}
        // leave {A}, which gets one verify write carrying its read precondition.
        for (DocumentWrite write : transaction.writes) {
          unwritten.remove(write.key);
        }
        for (DocumentKey key : (HashSet<DocumentKey>) unwritten) {
          transaction.writes.add(new VerifyWrite(key, transaction.precondition(key)));
        }
        // The flag is set before the request is built or sent, so even a failed send leaves the
        // transaction unusable.
        transaction.committed = true;
        com.google.firebase.firestore.remote.e_2 datastore = transaction.datastore;
        ArrayList<DocumentWrite> writes = transaction.writes;
        datastore.getClass();
        // The request names the database and carries every write, verify writes included, in list
        // order.
        CommitPayload.Builder payloadBuilder = CommitPayload.newBuilder();
        payloadBuilder.setDatabase(datastore.a.databaseName);
        for (DocumentWrite write : writes) {
          payloadBuilder.addWrite(datastore.a.encode(write));
        }
        com.google.firebase.firestore.remote.g_2 channel = datastore.c;
        RemoteMethod method = CommitService.commitMethod;
        // The Commit method descriptor is built lazily and shared; the second null check inside
        // the lock stops two threads from each building and storing one.
        if (method == null) {
          synchronized (CommitService.class) {
            method = CommitService.commitMethod;
            if (method == null) {
              RemoteMethod.Builder methodBuilder = RemoteMethod.builder();
              methodBuilder.type = RemoteMethod.Kind.UNARY;
              // Describes a unary call to the Firestore Commit RPC, with protobuf marshallers
              // based on the default request and response instances.
              methodBuilder.fullMethodName = RemoteMethod.fullName("google.firestore.v1.Firestore", "Commit");
              methodBuilder.sampled = true;
              CommitPayload defaultRequest = CommitPayload.defaultInstance();
              ExtensionRegistryLite registry = ProtoSerializationAdapter.registry;
              methodBuilder.requestMarshaller = new ProtoSerializationAdapter.Marshaller<>(defaultRequest);
              CommitReply defaultResponse = CommitReply.defaultInstance();
              methodBuilder.responseMarshaller = new ProtoSerializationAdapter.Marshaller<>(defaultResponse);
              method = CommitService.commitMethod = methodBuilder.build();
            }
          }
        }
        CommitPayload request = payloadBuilder.build();
        channel.getClass();
        TaskCompletionSource source = new TaskCompletionSource<>();
        ChannelTask channelTask = channel.d;
        // The call is started only after the channel's own task completes, on its queue executor;
        // CallCompletion receives source and the request, and source's task is what the commit
        // chain waits on.
        channelTask.task.continueWithTask(channelTask.queue.executor, new CallStarter(channelTask, method)).addOnCompleteListener(channel.a.executor, new CallCompletion(channel, source, request));
        // The reply then passes through two continuations, one on the datastore's executor and one
        // on a shared executor, to form the commit task.
        commitTask = source.getTask().continueWith(datastore.b.executor, new com.renlarix.sdk.mraid.b(datastore, 11))
                .continueWithTask(TaskExecutors.executor, new com.applovin.impl.S_2(7));
      }

      // Whether the commit succeeds or fails, the dispatcher receives both the runner and the
      // original update task on the runner's queue executor.
      commitTask.addOnCompleteListener(runner.queue.executor, new LinearWrapperDispatcher(4, runner, task));
    }

  }
}
