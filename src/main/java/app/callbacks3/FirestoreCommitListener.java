/*
 * Uses a kind and two objects across three interfaces. accept passes a verification builder, a
 * list and a parse result to VerificationParser, and invoke forwards an event time and decoder
 * counters to the analytics collector. onComplete either finishes a Firebase user task or commits
 * a Firestore transaction. In the transaction path a successful task leads to a commit request
 * built from the pending writes and sent through the remote channel, and the outcome goes back to
 * the transaction handler on its async queue.
 */
package app.callbacks3;

import checks.PreconditionChecker;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.protobuf.ExtensionRegistryLite;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Verification;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.VerificationParser;

import commit.CommitCompleteListener;

import continuations.ChannelCallContinuation;

import executors.DirectExecutors;

import firestoreproto.CommitCache;
import firestoreproto.CommitRequest;
import firestoreproto.CommitResponse;

import indexed.IndexedContinuation;

import rpc.MethodDescriptor;

import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.DecoderCounters;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthUser;
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import listeners.ListenerBinding;

import transaction.TransactionHandler;
import transaction.TransactionState;

import model.DocumentKey;

import protoutil.ProtoRegistry;

import mutation.PatchWrite;
import mutation.WriteOperation;

import remotecall.FirestoreRemoteCall;

import taskutil.TaskUnwrapper;

public final class FirestoreCommitListener implements NonNullConsumer, ListenerSet.Event, OnCompleteListener {

	/**
	 * Only onComplete reads kind: 2 selects the Firebase user branch and every other value selects
	 * the transaction branch.
	 */
	public final int kind;
	public final Object obj;
	public final Object obj2;

	public FirestoreCommitListener(int id, Object obj, Object obj2) {
		this.kind = id;
		this.obj = obj;
		this.obj2 = obj2;
	}

	@Override
	public void accept(Object obj) {
		ParseResult parseResult = (ParseResult) obj;
		VerificationParser.f(
				(Verification.Builder) this.obj,
				(List) this.obj2,
				parseResult
		);
	}

	@Override
	public void invoke(Object obj) {
		AnalyticsListener analyticsListener = (AnalyticsListener) obj;
		DefaultAnalyticsCollector.n0(
				(AnalyticsListener.EventTime) this.obj,
				(DecoderCounters) this.obj2,
				analyticsListener
		);
	}

	@Override
	public void onComplete(Task task) {
		switch (this.kind) {
			case 2:
				FlutterFirebaseAuthUser.u(
						((FirebaseUser) this.obj),
						(GeneratedAndroidFirebaseAuth.Result) this.obj2,
						task
				);
				break;
			default:
				// In this branch obj is the handler and obj2 the transaction state, and whether
				// the incoming task succeeded decides between failure handling and commit.
				TransactionHandler transactionHandler = (TransactionHandler) this.obj;
				TransactionState transactionState = (TransactionState) this.obj2;
				transactionHandler.getClass();
				// A failed task skips the commit entirely and the same task goes to handleFailure.
				if (!task.isSuccessful()) {
					transactionHandler.handleFailure(task);
				} else {
					// Stops a second commit: once committed is set below, any later success on the
					// same state throws here.
					PreconditionChecker.checkState(!transactionState.committed, "A transaction object cannot be used after its update callback has been invoked.");
					Task forException;
					FirebaseFirestoreException firebaseFirestoreException = transactionState.lastWriteError;
					// A recorded write error fails the commit without contacting the server,
					// giving a task that has already failed with that exception.
					if (firebaseFirestoreException != null) {
						forException = Tasks.forException(firebaseFirestoreException);
					} else {
						// Documents that were read but not written get a write that checks their version
						HashSet hashSet = new HashSet(transactionState.readVersions.keySet());
						// Removing every key that already has a mutation leaves only documents
						// that were read. For example, reads of A and B with a write to A leave
						// just B to verify.
						Iterator it = transactionState.mutations.iterator();
						while (it.hasNext()) {
							hashSet.remove(((WriteOperation) it.next()).key);
						}
						Iterator it2 = hashSet.iterator();
						while (it2.hasNext()) {
							DocumentKey documentKey = (DocumentKey) it2.next();
							// Each verify write carries the precondition that the state returns
							// for that key.
							transactionState.mutations.add(new PatchWrite(documentKey, transactionState.precondition(documentKey)));
						}
						// Marked committed before the request is sent, so the check above rejects
						// a second commit even if this one later fails.
						transactionState.committed = true;
						com.google.firebase.firestore.remote.e_2 datastore = transactionState.datastore;
						ArrayList<WriteOperation> mutations = transactionState.mutations;
						datastore.getClass();
						// Mutations are converted by the datastore and added in list order, so the
						// verify writes appended above come after the earlier writes.
						CommitRequest.Builder requestBuilder = CommitRequest.newBuilder();
						requestBuilder.setDatabase(datastore.a.b_4);
						for (WriteOperation mutation : mutations) {
							requestBuilder.addWrites(datastore.a.i(mutation));
						}
						com.google.firebase.firestore.remote.g_2 channel = datastore.c;
						// The Commit method descriptor is built once and cached
						MethodDescriptor commitMethod = CommitCache.commitMethod;
						// Double-checked locking: the second read inside the lock stops two
						// threads that both saw null from each building a descriptor.
						if (commitMethod == null) {
							synchronized (CommitCache.class) {
								commitMethod = CommitCache.commitMethod;
								if (commitMethod == null) {
									MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
									builder.type = MethodDescriptor.MethodType.UNARY;
									// A unary method named from the Firestore service and Commit.
									// Each marshaller is built from the default instance of its
									// message type.
									builder.fullMethodName = MethodDescriptor.generateFullMethodName("google.firestore.v1.Firestore", "Commit");
									builder.sampledToLocalTracing = true;
									CommitRequest defaultRequest = CommitRequest.getDefaultInstance();
									ExtensionRegistryLite extensionRegistry = ProtoRegistry.extensionRegistry;
									builder.requestMarshaller = new ProtoRegistry.MessageMarshaller<>(defaultRequest);
									CommitResponse defaultResponse = CommitResponse.getDefaultInstance();
									builder.responseMarshaller = new ProtoRegistry.MessageMarshaller<>(defaultResponse);
									commitMethod = CommitCache.commitMethod = builder.build();
								}
							}
						}
						CommitRequest request = requestBuilder.build();
						channel.getClass();
						// The source is completed by CommitCompleteListener. The call starts only
						// after the channel task finishes, and it runs on the async queue's
						// executor.
						TaskCompletionSource source = new TaskCompletionSource<>();
						FirestoreRemoteCall remoteCall = channel.d;
						remoteCall.channelTask.continueWithTask(remoteCall.asyncQueue.executor, new ChannelCallContinuation(remoteCall, commitMethod))
								.addOnCompleteListener(channel.a.executor, new CommitCompleteListener(channel, source, request));
						// The response task is mapped by an IndexedContinuation on the datastore's
						// executor, then continueWithTask with TaskUnwrapper on the direct
						// executor yields the final task.
						forException = source.getTask().continueWith(datastore.b.executor, new IndexedContinuation(datastore, 13))
								.continueWithTask(DirectExecutors.direct, new TaskUnwrapper());
					}
					// Success or failure, including the early write-error task, is delivered on
					// the handler's async queue together with the original task.
					forException.addOnCompleteListener(transactionHandler.asyncQueue.executor, new ListenerBinding(3, transactionHandler, task));
				}
		}
	}
}
