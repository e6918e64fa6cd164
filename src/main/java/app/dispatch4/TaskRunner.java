/*
 * Runs one deferred callback chosen by an int: run casts target and argument per branch and
 * performs a single action. Branch 0 pushes a StreamState value to an event sink. Branch 1 runs a
 * record through a ConsentController while tracking transaction ids. Branch 3 deletes a token and
 * completes a TaskCompletionSource, and the rest forward to static methods elsewhere.
 */
package app.dispatch4;

import consent.ConsentController;
import instanceid.InstanceIdHandle;
import record.ConsentRecord;
import record.RecordOperation;
import stream.StreamState;

import android.webkit.WebView;

import com.applovin.impl.e8_2;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.u_2;

import io.bidmachine.media3.exoplayer.DecoderCounters;
import io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener;
import io.bidmachine.media3.exoplayer.offline.DownloadHelper;
import io.flutter.plugin.common.EventChannel;

import java.io.IOException;
import java.util.HashMap;

public final class TaskRunner implements Runnable {

    public final int kind;
    public final Object target;
    public final Object argument;

    public TaskRunner(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0: {
                StateStreamHandler streamHandler = (StateStreamHandler) target;
                EventChannel.EventSink sink = streamHandler.sink;
                // The value is dropped if no sink is attached when run executes.
                if (sink != null) {
                    StreamState event = (StreamState) argument;
                    sink.success(event.value);
                }
                return;
            }
            case 1: {
                ConsentController consentController = (ConsentController) target;
                RecordOperation consentRecord = (ConsentRecord) argument;
                Object inTransactionObject = consentRecord.getArgument("inTransaction");
                Boolean inTransaction;
                // A missing or non-Boolean inTransaction argument becomes null, which neither
                // starts nor ends a transaction below.
                if (inTransactionObject instanceof Boolean) {
                    inTransaction = (Boolean) inTransactionObject;
                } else {
                    inTransaction = null;
                }
                // Entering a transaction without an id takes the next id from the counter
                boolean startsTransaction = Boolean.TRUE.equals(inTransaction)
                        && consentRecord.hasTransactionIdArgument()
                        && consentRecord.getArgument("transactionId") == null;
                // Example: lastTransactionId 4 becomes 5 and currentTransactionId is set to 5, so
                // it already holds 5 while execute runs.
                if (startsTransaction) {
                    consentController.lastTransactionId++;
                    consentController.currentTransactionId = consentController.lastTransactionId;
                }
                boolean success = consentController.execute(consentRecord);
                if (success) {
                    if (startsTransaction) {
                        // Replies with the new id, e.g. {transactionId=5}, instead of null.
                        HashMap<String, Object> result = new HashMap<>();
                        result.put("transactionId", consentController.currentTransactionId);
                        consentRecord.success(result);
                    } else {
                        // An explicit false ends the current transaction; null leaves
                        // currentTransactionId as it was.
                        if (Boolean.FALSE.equals(inTransaction)) {
                            consentController.currentTransactionId = null;
                        }
                        consentRecord.success(null);
                    }
                } else if (startsTransaction) {
                    consentController.currentTransactionId = null;
                }
                return;
            }
            case 2:
                e8_2.d((WebView) target, (String) argument);
                return;
            case 3: {
                TaskCompletionSource<Void> result = (TaskCompletionSource<Void>) argument;
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) target;
                // Null check on target outside the try, so a null target throws from run and
                // result is never completed.
                firebaseMessaging.getClass();
                try {
                    InstanceIdHandle instanceId = firebaseMessaging.b;
                    // The return value is discarded; an exception thrown here skips deleteToken
                    // and fails result.
                    u_2.b(firebaseMessaging.a);
                    instanceId.deleteToken();
                    result.setResult(null);
                } catch (Exception e) {
                    result.setException(e);
                }
                return;
            }
            case 4:
                io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.d_2.b.b(
                        (io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.d_2.b) target,
                        (LoadAdError) argument);
                return;
            case 5:
                AudioRendererEventListener.EventDispatcher.k(
                        (AudioRendererEventListener.EventDispatcher) target,
                        (DecoderCounters) argument);
                return;
            // Any kind other than 0 to 5 reaches this branch.
            default:
                DownloadHelper.b((DownloadHelper) target, (IOException) argument);
        }
    }
}
