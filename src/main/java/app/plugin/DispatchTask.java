/*
 * Runs one of several deferred jobs, chosen by kind, casting target, argument and callback for
 * that job. The jobs delete a named logger's files and forget the logger, report a failure to an
 * HTTP callback, forward to two static handlers, and look up a named query in the local store to
 * complete a task with a rebuilt query. Nothing runs until run is called.
 */
package app.plugin;

import app.callbacks3.AuthUserCallback;

import http.ExecutorCallAdapter;
import http.ResponseCallback;

import com.applovin.sdk.AppLovinPostbackListener;
import com.google.android.gms.tasks.TaskCompletionSource;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.firebase.firestore.FlutterFirebaseFirestorePlugin;
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore;

import java.io.File;

import bundle.BundledQuery;
import bundle.NamedQuery;

import crashreport.events.PrefixFileFilter;

import core.DocumentStoreClient;
import core.QuerySpec;
import core.QueryTarget;

import local.LocalDocumentStore;

public final class DispatchTask implements Runnable {

    public final int kind;
    public final Object target;
    public final Object argument;
    public final Object callback;

    public DispatchTask(Object target, Object argument, Object callback, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                FileResultHolder fileResultHolder = (FileResultHolder) this.target;
                MethodCall methodCall = (MethodCall) this.argument;
                MethodChannel.Result result = (MethodChannel.Result) this.callback;
                String logName = (String) methodCall.argument("log_name");
                // Only log_name is required here; without it, INVALID_ARGUMENTS is sent and no
                // files are touched.
                if (logName == null) {
                    result.error("INVALID_ARGUMENTS", "Invalid arguments", null);
                } else {
                    String path = ((File) fileResultHolder.logDirectory.getValue()).getPath();
                    // listFiles returns null when the path is not a readable directory, hence the
                    // guard. Delete results are ignored, so success is reported even if some files
                    // remain.
                    File[] logFiles = new File(path).listFiles(new PrefixFileFilter(logName));
                    if (logFiles != null) {
                        for (File file : logFiles) {
                            file.delete();
                        }
                    }
                    // Only the map entry is removed; the Logger's handlers are not closed here.
                    fileResultHolder.loggers.remove(logName);
                    result.success(Boolean.TRUE);
                }
                return;
            case 1:
                ExecutorCallAdapter.ExecutorCall.ForwardingCallback forwardingCallback = (ExecutorCallAdapter.ExecutorCall.ForwardingCallback) this.target;
                ResponseCallback responseCallback = (ResponseCallback) this.argument;
                // For this kind the callback field carries the Throwable to report.
                responseCallback.onFailure(forwardingCallback.this$0, (Throwable) this.callback);
                return;
            case 2:
                // Passes the three stored objects unchanged to a static method of the target's
                // class.
                com.applovin.impl.sdk.network.b.e((com.applovin.impl.sdk.network.b) this.target, (com.applovin.impl.sdk.network.d_2) this.argument, (AppLovinPostbackListener) this.callback);
                return;
            case 3:
                // Here the target holds the request and the argument holds the app, the reverse of
                // BackgroundTask kind 5.
                FlutterFirebaseFirestorePlugin.N((GeneratedAndroidFirebaseFirestore.DocumentReferenceRequest) this.target, (GeneratedAndroidFirebaseFirestore.FirestorePigeonFirebaseApp) this.argument, (GeneratedAndroidFirebaseFirestore.Result) this.callback);
                return;
            default:
                DocumentStoreClient client = (DocumentStoreClient) this.target;
                String queryName = (String) this.argument;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.callback;
                LocalDocumentStore localStore = client.localStore;
                // The lookup runs in its own transaction. When no query has that name, the task
                // completes with null instead of failing.
                NamedQuery namedQuery = (NamedQuery) localStore.persistence.runTransaction("Get named query", new AuthUserCallback(localStore, queryName));
                if (namedQuery != null) {
                    BundledQuery bundledQuery = namedQuery.bundledQuery;
                    QueryTarget queryTarget = bundledQuery.target;
                    // Most QuerySpec fields come from the bundled query's target; the limit type
                    // comes from the bundled query itself.
                    taskCompletionSource.setResult(new QuerySpec(queryTarget.path, queryTarget.collectionGroup, queryTarget.filters, queryTarget.orderBy, queryTarget.limit, bundledQuery.limitType, queryTarget.startAt, queryTarget.endAt));
                } else {
                    taskCompletionSource.setResult(null);
                }
                return;
        }
    }
}
