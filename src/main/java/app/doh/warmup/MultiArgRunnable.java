/*
 * Holds a kind plus a target and an argument, and when run it casts both as that kind expects and
 * performs one two-object step. Some kinds reply to Dart or feed a connection listener, and one
 * conditionally cancels a future. The others forward the pair to library helpers. Constructor
 * order is kind first, unlike several sibling runnables.
 */
package app.doh.warmup;

import app.dispatch2.ConnectionCallbacks;
import app.dispatch2.ConnectionTracker;

import android.content.Context;
import android.view.View;

import com.applovin.impl.y7_2;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.inmobi.media.t3_2;
import com.smaato.sdk.nativead.view.RendererHelper;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;

import io.bidmachine.media3.exoplayer.offline.DownloadHelper;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin;

import java.util.Map;
import java.util.concurrent.Future;

import handlers.ResponseHandler;
import responses.ResponseData;
import work.TaskState;

import net.pubnative.lite.sdk.mraid.MRAIDView;

import futures.ErrorState;

// Runs one of several deferred two-argument actions, chosen by kind.
public final class MultiArgRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final Object argument;

    public MultiArgRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // A Flutter Result may be answered only once, so this runnable must be the sole
                // reply to that call.
                MethodChannel.Result result = (MethodChannel.Result) this.target;
                result.success((Map) this.argument);
                return;
            case 1:
                t3_2.a((Integer) this.target, (Context) this.argument);
                return;
            case 2:
                ConnectionTracker.Handle handle = (ConnectionTracker.Handle) this.target;
                ConnectionTracker.Status status = (ConnectionTracker.Status) this.argument;
                ConnectionCallbacks.Listener listener = handle.callbacks;
                // The status is delivered only while the handle's connected flag is set when run
                // is called, so a status queued just before a disconnect is dropped.
                if (handle.connected.get()) {
                    // getClass acts as a null check: a null status throws NullPointerException
                    // here, before the listener is touched.
                    status.getClass();
                    listener.onStatus(status.value);
                }
                return;
            case 3:
                ((ResponseHandler) this.target).handle((ResponseData) this.argument);
                return;
            case 4:
                y7_2.e((y7_2) this.target, (String) this.argument);
                return;
            case 5:
                RendererHelper.a((View) this.target, (RichMediaAdContentView) this.argument);
                return;
            case 6:
                DownloadHelper.g((DownloadHelper) this.target, (DownloadHelper.Callback) this.argument);
                return;
            case 7: {
                String name = (String) this.target;
                FlutterFirebaseCorePlugin.m((TaskCompletionSource) this.argument, name);
                return;
            }
            case 8: {
                TaskState taskState = (TaskState) this.target;
                // The argument is cast to concurrent.FutureTask and then used through the Future
                // interface.
                Future future = (concurrent.FutureTask) this.argument;
                // The future is cancelled, and interrupted if it is running, only when the task
                // state's current value is an ErrorState.Failed. Any other state leaves the future
                // alone.
                if (taskState.state.value instanceof ErrorState.Failed) {
                    future.cancel(true);
                }
                return;
            }
            // Kinds 9 and above all take this branch.
            default:
                MRAIDView.e((MRAIDView) this.target, (String) this.argument);
                return;
        }
    }
}
