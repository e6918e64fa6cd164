/*
 * Holds one target and a kind, and when run it performs one single-object step chosen by kind.
 * Kind 0 answers a Dart method call for a rejected URL, and kind 3 destroys a WebView. The
 * remaining kinds forward the target to library helpers; kinds 6 and above all reach the Firebase
 * messaging branch.
 */
package app.doh.warmup;

import android.webkit.WebView;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.facebook.GraphRequest;
import com.facebook.appevents.cloudbridge.AppEventsConversionsAPITransformerWebRequests;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.inmobi.media.P_2;

import io.bidmachine.media3.exoplayer.offline.DownloadHelper;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin;

import kotlin.Pair;
import kotlin.collections.N_2;
import kotlin.jvm.functions.Function0;

// Runs one of several deferred single-argument actions, chosen by kind.
public final class MethodResultRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public MethodResultRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The failure is sent as a success reply carrying success false, message Invalid
                // URL and statusCode -1. Dart callers must therefore check the success key; no
                // PlatformException is raised.
                MethodChannel.Result errorResult = (MethodChannel.Result) this.target;
                errorResult.success(N_2.g(
                        new Pair<String, Object>("success", false),
                        new Pair<String, Object>("message", "Invalid URL"),
                        new Pair<String, Object>("statusCode", -1)
                ));
                return;
            case 1:
                P_2.a((Function0) this.target);
                return;
            case 2:
                ProcessLifecycleOwner.a((ProcessLifecycleOwner) this.target);
                return;
            case 3:
                ((WebView) this.target).destroy();
                return;
            case 4:
                AppEventsConversionsAPITransformerWebRequests.a((GraphRequest) this.target);
                return;
            case 5:
                DownloadHelper.e((DownloadHelper) this.target);
                return;
            // Kinds 6 and above all take this branch.
            default:
                FlutterFirebaseMessagingPlugin.h((TaskCompletionSource) this.target);
                return;
        }
    }
}
