/*
 * Runs one of several actions selected by kind, casting target and argument to whatever that case
 * needs. Case 0 emits a recorder state to an event sink, and case 4 completes a task callback with
 * a worker's result snapshot. Case 1 runs a database operation with transaction bookkeeping: it
 * may allocate a new transaction id first, then it clears that id on failure, returns it to the
 * caller, or ends the current transaction. The remaining cases forward to static helpers of the
 * imported libraries.
 */
package app.flutter.dispatch;

import recorder.RecorderState;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.w2_2;
import com.inmobi.media.Sa;
import com.inmobi.media.Va_2;

import scheduling.TaskScheduler;

import io.bidmachine.rendering.ad.view.AdView;
import io.flutter.plugin.common.EventChannel;

import java.util.HashMap;

import database.TransactionHandler;

import operation.MethodCallImpl;
import operation.Operation;

import concurrent.FutureAdapter;

import state.StateHolder;

/**
 * Runs one of several tasks, chosen by {@code kind}, on its target and argument.
 */
public final class MainThreadTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public MainThreadTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                EventChannel.EventSink eventSink = ((EventStreamHandler) this.target).eventSink;
                // When the sink is null, the state value is dropped, not queued.
                if (eventSink != null) {
                    eventSink.success(((RecorderState) this.argument).value);
                }
                return;
            }
            case 1: {
                TransactionHandler handler = (TransactionHandler) this.target;
                Operation operation = (MethodCallImpl) this.argument;
                Object inTransactionArgument = operation.getArgument("inTransaction");
                Boolean inTransaction;
                // A missing or non-Boolean argument becomes null, so neither the start-transaction
                // branch nor the end-transaction branch applies.
                if (inTransactionArgument instanceof Boolean) {
                    inTransaction = (Boolean) inTransactionArgument;
                } else {
                    inTransaction = null;
                }
                // A new transaction starts when one is requested without an existing id.
                boolean startsTransaction;
                // Example: inTransaction true, a valid operation and no transactionId argument
                // start a new transaction; if a transactionId is supplied, the operation runs
                // without allocating one.
                if (Boolean.TRUE.equals(inTransaction) && operation.isValid() && (Integer) operation.getArgument("transactionId") == null) {
                    startsTransaction = true;
                } else {
                    startsTransaction = false;
                }
                if (startsTransaction) {
                    // Pre-increment: with lastTransactionId 4, both fields become 5, and the
                    // counter stays at 5 even if execute then fails.
                    handler.currentTransactionId = ++handler.lastTransactionId;
                }
                if (!handler.execute(operation)) {
                    // On failure, only a transaction started here is cleared; an already current
                    // transaction id is kept.
                    if (startsTransaction) {
                        handler.currentTransactionId = null;
                    }
                } else if (startsTransaction) {
                    HashMap<String, Object> result = new HashMap<>();
                    // The caller receives the new id in a map under "transactionId" and must pass
                    // it back in later calls.
                    result.put("transactionId", handler.currentTransactionId);
                    operation.success(result);
                } else {
                    // An explicit false ends the current transaction after a successful operation,
                    // while null leaves it unchanged.
                    if (Boolean.FALSE.equals(inTransaction)) {
                        handler.currentTransactionId = null;
                    }
                    operation.success(null);
                }
                return;
            }
            case 2:
                AdView.v((AdView) this.target, (io.bidmachine.rendering.model.Error) this.argument);
                return;
            case 3:
                MaxFullscreenAdImpl.b.b((MaxFullscreenAdImpl.b) this.target, (w2_2) this.argument);
                return;
            case 4: {
                StateHolder.Snapshot snapshot = ((TaskScheduler.Worker) this.target).result;
                ((FutureAdapter.TaskCallback) this.argument).set(snapshot);
                return;
            }
            default:
                Sa.a((Sa) this.target, (Va_2) this.argument);
                return;
        }
    }
}
