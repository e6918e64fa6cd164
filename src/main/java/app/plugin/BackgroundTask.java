/*
 * Runs one of several deferred jobs, chosen by kind, with target, argument and callback cast to
 * the types that job needs. The jobs create a named file logger for a Flutter method call, deliver
 * an HTTP response or a cancellation to a callback, finish stopping a media encoder, forward to
 * three static handlers, and write a batch of document mutations locally before flushing them
 * remotely. The constructor only stores its arguments; nothing happens until run.
 */
package app.plugin;

import app.logging.PlainLogFormatter;
import app.logging.TimestampLogFormatter;
import app.pipeline.DebugLog;

import http.CallResponse;
import http.ExecutorCallAdapter;
import http.ResponseCallback;

import android.util.Log;
import android.webkit.ValueCallback;

import androidx.camera.video.internal.compat.quirk.StopCodecAfterSurfaceRemovalCrashMediaServerQuirk;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.Timestamp;

import encoder.MediaEncoder;

import io.bidmachine.media3.exoplayer.source.MediaLoadData;
import io.bidmachine.media3.exoplayer.source.MediaSourceEventListener;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.firebase.firestore.FlutterFirebaseFirestorePlugin;
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.FileHandler;
import java.util.logging.Formatter;
import java.util.logging.Logger;

import core.DocumentStoreClient;
import core.SyncCoordinator;

import local.FlutterEventPlugin;
import local.LocalDocumentStore;
import local.LocalWriteResult;

import model.DocumentMutation;

import quirk.CameraQuirks;

import kotlin.Result;
import kotlin.ResultKt;

public final class BackgroundTask implements Runnable {

    /**
     * Kinds 0 to 5 each have their own case; any other value runs the mutation write in the
     * default branch.
     */
    public final int kind;
    public final Object target;
    public final Object argument;
    public final Object callback;

    public BackgroundTask(Object target, Object argument, Object callback, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Stays null and is the starting value for the handler variables, so a failed handler
        // creation ends as a null FileHandler.
        Object obj = null;
        switch (this.kind) {
            case 0:
                FileResultHolder fileResultHolder = (FileResultHolder) this.target;
                HashMap map = fileResultHolder.loggers;
                MethodCall methodCall = (MethodCall) this.argument;
                MethodChannel.Result result = (MethodChannel.Result) this.callback;
                String logName = (String) methodCall.argument("log_name");
                Integer fileSize = (Integer) methodCall.argument("file_size");
                Integer fileCount = (Integer) methodCall.argument("file_count");
                Boolean echoArgument = (Boolean) methodCall.argument("echo");
                // echo is optional and defaults to false when absent.
                boolean echo = echoArgument != null ? echoArgument.booleanValue() : false;
                Log.d("PLC", "createLogger: " + logName + " " + fileSize + " " + fileCount + " ");
                // log_name, file_size and file_count are required; if any is missing,
                // INVALID_ARGUMENTS is sent and nothing is created.
                if (logName != null && fileSize != null && fileCount != null) {
                    // The handler pattern is the log directory path, a slash and the name, e.g.
                    // name "app" under directory D gives "D/app".
                    String pattern = ((File) fileResultHolder.logDirectory.getValue()).getPath() + "/" + logName;
                    // Duplicates are checked against this map only, not against the
                    // java.util.logging registry.
                    if (map.get(logName) != null) {
                        result.error("ALREADY_EXISTS", "Logger already exists", null);
                    } else {
                        Integer formatterType = (Integer) methodCall.argument("formatter");
                        // A formatter value of 1 selects the plain formatter (the message alone); any
                        // other value, or none, selects the one with time and level.
                        Formatter formatter = (formatterType != null && formatterType.intValue() == 1) ? new PlainLogFormatter() : new TimestampLogFormatter();
                        // Logger.getLogger returns the same instance for the same name across the
                        // process.
                        Logger logger = Logger.getLogger(logName);
                        Object handlerResult = obj;
                        try {
                            // With append true, the FileHandler keeps adding to existing files and
                            // rotates across file_count files of up to file_size bytes each. A
                            // count below 1 or a negative size makes the constructor throw, which
                            // lands in the catch below.
                            handlerResult = new FileHandler(pattern, fileSize.intValue(), fileCount.intValue(), true);
                        } catch (Throwable th) {
                            // Any throwable, including an IOException from opening the file,
                            // becomes a Result.Failure value instead of propagating.
                            handlerResult = ResultKt.createFailure(th);
                        }
                        // a failed handler creation leaves the logger without a file handler
                        Object handlerOrNull = obj;
                        if (!(handlerResult instanceof Result.Failure)) {
                            handlerOrNull = handlerResult;
                        }
                        FileHandler fileHandler = (FileHandler) handlerOrNull;
                        // echo is applied only when a handler exists. Without a handler an error
                        // is reported and the logger is not stored.
                        if (fileHandler == null) {
                            result.error("CREATE_FAILED", "Failed to create logger", null);
                        } else {
                            fileHandler.setFormatter(formatter);
                            logger.setUseParentHandlers(echo);
                            logger.addHandler(fileHandler);
                            map.put(logName, logger);
                            result.success(Boolean.TRUE);
                        }
                    }
                } else {
                    result.error("INVALID_ARGUMENTS", "Invalid arguments", null);
                }
                return;
            case 1:
                ExecutorCallAdapter.ExecutorCall.ForwardingCallback forwardingCallback = (ExecutorCallAdapter.ExecutorCall.ForwardingCallback) this.target;
                ResponseCallback responseCallback = (ResponseCallback) this.argument;
                CallResponse response = (CallResponse) this.callback;
                // Cancellation is checked when this runs, not when the response arrived. A call
                // cancelled in between gets an IOException "Canceled" instead of the response.
                ExecutorCallAdapter.ExecutorCall call = forwardingCallback.this$0;
                if (call.delegate.isCanceled()) {
                    responseCallback.onFailure(call, new IOException("Canceled"));
                } else {
                    responseCallback.onResponse(call, response);
                }
                return;
            case 2:
                // Passes the three stored objects unchanged to a static method of the target's
                // class.
                com.amazon.aps.ads.util.adview.f_2.e((com.amazon.aps.ads.util.adview.f_2) this.target, (String) this.argument, (ValueCallback) this.callback);
                return;
            case 3:
                // Finishes stopping the encoder. Unless the state is ERROR, the codec is stopped
                // or flushed. The callback then runs, and the encoder moves on according to the
                // state it was in.
                MediaEncoder encoder = (MediaEncoder) this.target;
                ArrayList arrayList = (ArrayList) this.argument;
                Runnable runnable = (Runnable) this.callback;
                if (encoder.state != MediaEncoder.State.ERROR) {
                    if (!arrayList.isEmpty()) {
                        DebugLog.debug(encoder.tag, "encoded data and input buffers are returned");
                    }
                    // The codec is flushed or stopped by choice only for a surface input when the
                    // stop was not forced and the device quirk is absent. codecHandled then
                    // records that no reset is needed. Every other case always stops the codec.
                    if (encoder.input instanceof MediaEncoder.SurfaceSource && !encoder.forceStop && CameraQuirks.quirks.get(StopCodecAfterSurfaceRemovalCrashMediaServerQuirk.class) == null) {
                        if (encoder.useStop) {
                            DebugLog.debug(encoder.tag, "mMediaCodec.stop()");
                            encoder.mediaCodec.stop();
                        } else {
                            DebugLog.debug(encoder.tag, "mMediaCodec.flush()");
                            encoder.mediaCodec.flush();
                        }
                        encoder.codecHandled = true;
                    } else {
                        DebugLog.debug(encoder.tag, "mMediaCodec.stop()");
                        encoder.mediaCodec.stop();
                    }
                }
                // Runs even when the encoder is in ERROR, and always before the state transition
                // below.
                runnable.run();
                MediaEncoder.State pendingStartPaused = MediaEncoder.State.PENDING_START_PAUSED;
                // PENDING_RELEASE releases the encoder. Any other state returns to CONFIGURED, and
                // PENDING_START or PENDING_START_PAUSED start it again, the paused variant pausing
                // right after.
                MediaEncoder.State previousState = encoder.state;
                if (previousState == MediaEncoder.State.PENDING_RELEASE) {
                    encoder.release();
                } else {
                    // Reset happens only when the surface branch above did not run, e.g. after the
                    // plain stop or in ERROR.
                    if (!encoder.codecHandled) {
                        encoder.reset();
                    }
                    encoder.setState(MediaEncoder.State.CONFIGURED);
                    if (previousState == MediaEncoder.State.PENDING_START || previousState == pendingStartPaused) {
                        encoder.start();
                        if (previousState == pendingStartPaused) {
                            encoder.pause();
                        }
                    }
                }
                return;
            case 4:
                MediaSourceEventListener.EventDispatcher.d((MediaSourceEventListener.EventDispatcher) this.target, (MediaSourceEventListener) this.argument, (MediaLoadData) this.callback);
                return;
            case 5:
                // Here the target holds the app and the argument holds the request; the call
                // passes them in the reverse order.
                FlutterFirebaseFirestorePlugin.D((GeneratedAndroidFirebaseFirestore.DocumentReferenceRequest) this.argument, (GeneratedAndroidFirebaseFirestore.FirestorePigeonFirebaseApp) this.target, (GeneratedAndroidFirebaseFirestore.Result) this.callback);
                return;
            default:
                // Writes a batch of mutations. It collects their keys, applies them in one local
                // transaction stamped with the current time, stores the task source under the
                // returned batch id for the current user, then publishes the local changes and
                // flushes writes to the remote side.
                DocumentStoreClient client = (DocumentStoreClient) this.target;
                List mutations = (List) this.argument;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.callback;
                SyncCoordinator sync = client.syncCoordinator;
                sync.checkCallback("writeMutations");
                LocalDocumentStore localStore = sync.localStore;
                // One timestamp is shared by every mutation in the batch.
                Timestamp timestamp = new Timestamp(new Date());
                // The set removes duplicate keys when several mutations touch the same document.
                HashSet keys = new HashSet();
                Iterator it = mutations.iterator();
                while (it.hasNext()) {
                    keys.add(((DocumentMutation) it.next()).key);
                }
                LocalWriteResult writeResult = (LocalWriteResult) localStore.persistence.runTransaction("Locally write mutations", new FlutterEventPlugin(localStore, keys, mutations, timestamp));
                int batchId = writeResult.batchId;
                HashMap callbacksByUser = sync.mutationCallbacks;
                Map userCallbacks = (Map) callbacksByUser.get(sync.currentUser);
                // The per-user callback map is created on first use. An existing entry with the
                // same batch id would be replaced by the put below.
                if (userCallbacks == null) {
                    userCallbacks = new HashMap();
                    callbacksByUser.put(sync.currentUser, userCallbacks);
                }
                // The task source is not completed here; it stays stored under the batch id, and
                // the callback is registered before changes are published and writes flushed.
                userCallbacks.put(Integer.valueOf(batchId), taskCompletionSource);
                sync.notifyChanges(writeResult.changes, null);
                sync.remote.flushWrites();
                return;
        }
    }
}
