/*
 * Stores an integer kind and two objects and, in run, casts them by kind and performs one action.
 * Besides passing pairs to other classes, it fills a one-shot OptionalSource and notifies its
 * handler, and sends an exception to an event sink. It also removes a query listener and stops the
 * matching listens, passes a camera session's onReady to a callback, and runs a task before
 * releasing a resource.
 */
package app.dispatch;

import sources.DeferredSource;
import sources.Source;

import android.hardware.camera2.CameraCaptureSession;

import com.applovin.sdk.AppLovinAdDisplayListener;
import com.inmobi.media.C0_2;
import com.smaato.sdk.core.appbgdetection.AppBackgroundAwareHandler;

import io.bidmachine.rendering.ad.view.AdView;
import io.flutter.plugin.common.EventChannel;

import java.util.List;

import checks.Log2;

import capture.SessionCallbacks;

import org.json.JSONObject;

import querying.ListenerRegistry;
import querying.QueryClient;
import querying.QueryObserver;
import querying.QuerySpec;
import querying.QuerySync;
import querying.QueryTarget;

import registry.OptionalSource;

import streams.EventStream;

import workers.ReleasingRunner;

public final class DispatchRunnable2 implements Runnable {

    /**
     * Values other than 0 to 7 reach the ReleasingRunner branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchRunnable2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: // first = com.inmobi.media.C0_2, second = JSON payload
                C0_2.a((C0_2) first, (JSONObject) second);
                break;
            case 1: { // first = OptionalSource, second = Source
                OptionalSource deferred = (OptionalSource) first;
                Source value = (Source) second;
                // A delegate still equal to EMPTY means no value was provided yet; any other
                // delegate makes this second provide throw.
                if (deferred.delegate != OptionalSource.EMPTY) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                DeferredSource.Handler listener;
                // The handler is taken and cleared, and the delegate set, under the source's own
                // lock, so the handler is taken only once.
                synchronized (deferred) {
                    listener = deferred.handler;
                    deferred.handler = null;
                    deferred.delegate = value;
                }
                // The handler is called outside the lock and without a null check, so one must
                // have been set before this runs.
                listener.handle(value);
                break;
            }
            case 2: { // first = EventStream, second = Exception
                EventStream builder = (EventStream) first;
                Exception error = (Exception) second;
                EventChannel.EventSink sink = builder.sink;
                // With no sink attached the error is dropped; otherwise it goes out with code
                // "-1", the exception's message and the exception itself as details.
                if (sink != null) {
                    sink.error("-1", error.getMessage(), error);
                }
                break;
            }
            case 3: // first = AppLovinAdDisplayListener, second = String
                com.applovin.impl.l2_2.D((AppLovinAdDisplayListener) first, (String) second);
                break;
            case 4: { // first = AppBackgroundAwareHandler, second = Runnable
                AppBackgroundAwareHandler.b((AppBackgroundAwareHandler) first, (Runnable) second);
                break;
            }
            case 5: { // first = AdView, second = io.bidmachine.rendering.model.Error
                AdView.s((AdView) first, (io.bidmachine.rendering.model.Error) second);
                break;
            }
            case 6: { // first = QueryClient, second = QueryObserver being removed
                QueryClient eventManager = (QueryClient) first;
                QueryObserver listener = (QueryObserver) second;
                ListenerRegistry watchStream = eventManager.listenerRegistry;
                QuerySync remoteStore = watchStream.syncEngine;
                QuerySpec query = listener.query;
                // A query with no entry in queries leaves target at NO_ACTION_REQUIRED, and
                // nothing else happens.
                ListenerRegistry.QueryListeners queryListeners = (ListenerRegistry.QueryListeners) watchStream.queries.get(query);
                ListenerRegistry.RemovalAction target = ListenerRegistry.RemovalAction.NO_ACTION_REQUIRED;
                if (queryListeners != null) {
                    List<QueryObserver> other = queryListeners.listeners;
                    other.remove(listener);
                    // Removing the last listener ends the local listen, and also asks for watch
                    // disconnection when that listener required the watch.
                    if (other.isEmpty()) {
                        target = listener.requiresWatch()
                                ? ListenerRegistry.RemovalAction.TERMINATE_LOCAL_LISTEN_AND_REQUIRE_WATCH_DISCONNECTION
                                : ListenerRegistry.RemovalAction.TERMINATE_LOCAL_LISTEN_ONLY;
                    } else {
                        // the watch is only dropped when no remaining listener still needs it
                        boolean otherNeedsWatch = false;
                        for (QueryObserver otherListener : other) {
                            if (otherListener.requiresWatch()) {
                                otherNeedsWatch = true;
                                break;
                            }
                        }
                        // For listeners A, which needs the watch, and B, which does not, removing
                        // A leaves only B, so the watch is disconnected while the local listen
                        // stays.
                        if (!otherNeedsWatch && listener.requiresWatch()) {
                            target = ListenerRegistry.RemovalAction.REQUIRE_WATCH_DISCONNECTION_ONLY;
                        }
                    }
                    // The branches act on the enum's ordinal and so rely on RemovalAction's
                    // declaration order: 0 and 1 drop the query entry and stop listening with true
                    // or false, and 2 only detaches the query from its target.
                    int ordinal = target.ordinal();
                    if (ordinal == 0) {
                        watchStream.queries.remove(query);
                        remoteStore.stopListening(query, true);
                    } else if (ordinal == 1) {
                        watchStream.queries.remove(query);
                        remoteStore.stopListening(query, false);
                    } else if (ordinal == 2) {
                        // The check requires a tracked target for the query; its targetId then
                        // indexes queriesByTarget.
                        remoteStore.verifyCallback("stopListeningToRemoteStore");
                        QueryTarget queryInfo = (QueryTarget) remoteStore.targets.get(query);
                        Log2.check(queryInfo != null, "Trying to stop listening to a query not found");
                        int queryId = queryInfo.targetId;
                        List<QuerySpec> bookkeeping = (List<QuerySpec>) remoteStore.queriesByTarget.get(queryId);
                        bookkeeping.remove(query);
                        // The remote listen for that target stops only when this was the last
                        // query attached to it.
                        if (bookkeeping.isEmpty()) {
                            remoteStore.remote.stopListen(queryId);
                        }
                    }
                }
                break;
            }
            case 7: // first = SessionCallbacks.Forwarder, second = CameraCaptureSession (onReady)
                ((SessionCallbacks.Forwarder) first).callback.onReady((CameraCaptureSession) second);
                break;
            default: { // first = ReleasingRunner, second = Runnable; releases the resource after the task
                ReleasingRunner minion = (ReleasingRunner) first;
                Runnable task = (Runnable) second;
                task.run();
                minion.resource.release();
                break;
            }
        }
    }
}
