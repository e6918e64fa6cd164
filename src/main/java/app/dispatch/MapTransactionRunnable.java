/*
 * Bundles a kind selector with a target and one argument so that seven two-value actions can be
 * posted as Runnables. Kind 4 holds most of the logic. It lets a response handler process a
 * channel call, opens a new numbered transaction when asked and replies with its id, and otherwise
 * keeps or ends the current transaction.
 */
package app.dispatch;

import app.database.ResponseHandler;
import app.operations.CallRequest;
import app.operations.ChannelCallRequest;
import app.surface.SessionItem;
import app.surface.SurfaceSession;
import app.elretec.UrlHandler;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.h2_2;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.media.N5_2;
import com.inmobi.media.R5_2;
import com.inmobi.media.tc;

import io.bidmachine.media3.exoplayer.offline.DownloadHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;

/** Runs one of several stored two-value actions, selected by {@code kind}. */
public final class MapTransactionRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public MapTransactionRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override public final void run() {
        switch (kind) {
            case 0:
                R5_2.a((LinkedHashMap) target, (N5_2) arg);
                break;
            case 1:
                tc.b((tc) target, (InMobiAdRequestStatus) arg);
                break;
            case 2: {
                SurfaceSession owner = (SurfaceSession) target;
                SessionItem clip = (SessionItem) arg;
                owner.items.add(clip);
                break;
            }
            case 3: {
                UrlHandler owner = (UrlHandler) target;
                java.lang.Runnable runnable = (java.lang.Runnable) arg;
                // The started flag is cleared before the runnable runs, so code inside the
                // runnable already sees it as false.
                owner.started.set(false);
                runnable.run();
                break;
            }
            case 4: {
                ResponseHandler responseHandler = (ResponseHandler) target;
                CallRequest call = (ChannelCallRequest) arg;
                Object transactionFromCall = call.getArgument("inTransaction");
                // Only a Boolean argument counts. Any other type, or a missing value, becomes
                // null, which is neither TRUE nor FALSE.
                Boolean inTransactionInCall = transactionFromCall instanceof Boolean
                        ? (Boolean) transactionFromCall : null;
                // A new transaction opens only when inTransaction is TRUE, the call requests one,
                // and no transactionId was supplied.
                boolean isTransaction = Boolean.TRUE.equals(inTransactionInCall)
                        && (call.requestsTransaction() && null == (Integer) call.getArgument("transactionId"));
                if (isTransaction) {
                    // Set the current transaction id.
                    responseHandler.currentTransactionId = ++responseHandler.lastTransactionId;
                }
                // If the handler does not take the call, a just-opened id is dropped again while
                // lastTransactionId stays advanced, and no success is sent here.
                if (!responseHandler.tryHandle(call)) {
                    if (isTransaction) {
                        responseHandler.currentTransactionId = null;
                    }
                    break;
                }
                if (isTransaction) {
                    HashMap<String, Object> returnValue = new HashMap<>();
                    returnValue.put("transactionId", responseHandler.currentTransactionId);
                    call.success(returnValue);
                } else {
                    // Clear the current transaction id when leaving the transaction.
                    if (Boolean.FALSE.equals(inTransactionInCall)) {
                        responseHandler.currentTransactionId = null;
                    }
                    call.success(null);
                }
                break;
            }
            case 5:
                AppLovinFullscreenActivity.a((AppLovinFullscreenActivity) target, (h2_2) arg);
                break;
            default:
                DownloadHelper.b((DownloadHelper) target, (IOException) arg);
        }
    }
}
