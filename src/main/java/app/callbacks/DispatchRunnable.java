/*
 * Runs one of eleven actions, chosen by an integer selector, on two captured objects, casting each
 * to the type its case expects. Most cases are single forwarding calls into ad, media, camera or
 * plugin code. Case 1 reports a failed app instance id lookup to a Flutter method result. Case 2
 * serves one page of a database cursor held by a ConsentController, keeping the cursor registered
 * while more rows remain and closing it otherwise.
 */
package app.callbacks;

import android.database.Cursor;
import android.hardware.camera2.CameraDevice;
import android.util.Log;

import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.inmobi.media.H5_2;
import com.inmobi.media.j8_2;
import com.inmobi.media.q0_2;
import com.inmobi.media.w5_2;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;

import media.CodecWrapper;

import io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener;
import io.bidmachine.media3.exoplayer.audio.AudioSink;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin;

import java.util.HashMap;

import app.dispatch.CompositeAdapter;
import camera.CameraStateHolder;
import operations.ConsentRecord;
import storage.ConsentController;
import storage.CursorEntry;
import storage.LogLevels;

/**
 * A {@link Runnable} that runs one of several actions, chosen by {@code kind},
 * on the two captured objects.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override public void run() {
        switch (kind) {
            case 0: RewardedAdEventListenerNotifications.g((RewardedAdEventListenerNotifications) first, (Consumer) second); break;
            case 1: {
                Task task = (Task) second;
                Exception exception = task.getException();
                // The same bracketed text is built twice from the task's exception, once as the
                // message and once as the details passed to error; a task with no exception hands
                // null to appendAndBuild.
                String message = CompositeAdapter.appendAndBuild(new StringBuilder("getAppInstanceId failed!["), exception != null ? exception.toString() : null, ']');
                Exception detailsException = task.getException();
                String details = CompositeAdapter.appendAndBuild(new StringBuilder("getAppInstanceId failed!["), detailsException != null ? detailsException.toString() : null, ']');
                ((MethodChannel.Result) first).error("GET_INSTANCE_ID_FAILED", message, details);
                break;
            }
            case 2: {
                ConsentController consentController = (ConsentController) first;
                ConsentRecord operation = (ConsentRecord) second;
                MethodCall call = operation.call;
                // Unboxing throws NullPointerException when the call has no cursorId argument; the
                // boxed value is still what the cursors map is keyed by.
                Integer cursorId = (Integer) call.argument("cursorId");
                int id = cursorId;
                // Only an explicit true cancels; a missing or false cancel argument asks for the
                // next page.
                boolean cancel = Boolean.TRUE.equals(call.argument("cancel"));
                if (LogLevels.isVerbose(consentController.logLevel)) {
                    Log.d("Sqflite", consentController.logPrefix() + "cursor " + id + (cancel ? " cancel" : " next"));
                }
                HashMap cursors = consentController.cursors;
                // A cancel closes the cursor only if it is still registered, then replies null, so
                // cancelling an unknown or already closed id still succeeds.
                if (cancel) {
                    CursorEntry entry = (CursorEntry) cursors.get(cursorId);
                    if (entry != null) {
                        consentController.closeCursor(entry);
                    }
                    operation.success(null);
                } else {
                    CursorEntry entry = (CursorEntry) cursors.get(cursorId);
                    boolean hasMore = false;
                    try {
                        if (entry == null) {
                            // Throwing here routes an unknown id through the catch block, so the
                            // caller gets the controller's error reply instead of an uncaught
                            // exception.
                            throw new IllegalStateException("Cursor " + id + " not found");
                        }
                        Cursor cursor = entry.cursor;
                        // Converts rows from the cursor's current position into the reply map,
                        // with entry.pageSize bounding the page.
                        HashMap rows = ConsentController.cursorToResults(cursor, entry.pageSize);
                        // More remains only when the cursor is neither on its last row nor past
                        // it, so a page that ends exactly on the last row counts as finished and
                        // the cursor is closed.
                        hasMore = !cursor.isLast() && !cursor.isAfterLast();
                        if (hasMore) {
                            // Including the id in the reply signals that another page can be
                            // requested; a final page carries no cursorId.
                            rows.put("cursorId", cursorId);
                        }
                        operation.success(rows);
                    } catch (Exception e) {
                        // The error reply is sent and the cursor closed here; entry is then set to
                        // null so the finally block does not close it a second time.
                        consentController.handleException(e, operation);
                        if (entry != null) {
                            consentController.closeCursor(entry);
                            entry = null;
                        }
                    } finally {
                        // a cursor with more rows stays open for the next page
                        if (!hasMore && entry != null) {
                            consentController.closeCursor(entry);
                        }
                    }
                }
                break;
            }
            case 3: AppLovinAdServiceImpl.f((AppLovinAdLoadListener) first, (com.applovin.impl.sdk.ad.b) second); break;
            // Only removes the listener from the wrapper's listeners collection; no other call is
            // made.
            case 4: ((CodecWrapper) first).listeners.remove((CodecWrapper.Listener) second); break;
            case 5: io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.c_2.b.b((io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.c_2.b) first, (LoadAdError) second); break;
            case 6: AudioRendererEventListener.EventDispatcher.l((AudioRendererEventListener.EventDispatcher) first, (AudioSink.AudioTrackConfig) second); break;
            case 7: { TaskCompletionSource source = (TaskCompletionSource) second; FlutterFirebaseCrashlyticsPlugin.g((FlutterFirebaseCrashlyticsPlugin) first, source); break; }
            case 8: ((CameraStateHolder.CameraErrorNotifier) first).callback.onOpened((CameraDevice) second); break;
            case 9: H5_2.a((H5_2) first, (j8_2) second); break;
            // Any kind outside 0 to 9 falls here.
            default: w5_2.a((w5_2) first, (q0_2) second); break;
        }
    }
}
