/*
 * Holds one payload and a kind number, and when run it casts the payload to the type that kind
 * expects and hands it to one action. The kind set at construction must match the payload's real
 * type, or the cast throws ClassCastException in run rather than in the constructor. Only kind 0
 * guards its action; exceptions from the other kinds reach whatever thread runs this.
 */
package app.doh.warmup;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

import io.flutter.plugins.camerax.CameraXLibraryPigeonInstanceManager;
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin;

import kotlin.Unit;

import net.pubnative.lite.sdk.mraid.MRAIDView;

import support.CrashReporter;
import support.Logging;

// Runs one of several deferred single-argument actions, chosen by kind.
public final class DispatchRunnable implements Runnable {

    /**
     * Values other than 0 to 3 fall to the default branch, so any unknown kind treats the payload
     * as an MRAIDView.
     */
    public final int kind;
    public final Object payload;

    public DispatchRunnable(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ClientListInvoker invoker = (ClientListInvoker) this.payload;
                try {
                    Logging.Logger logger = Logging.instance;
                    // A Throwable from the shutdown loop is passed to CrashReporter and not
                    // rethrown. A failure still ends the remaining shutdowns, but it never reaches
                    // the thread running this.
                    invoker.invoke();
                    Unit unit = Unit.INSTANCE;
                } catch (Throwable e) {
                    Logging.Logger logger = Logging.instance;
                    CrashReporter.report(e);
                }
                return;
            }
            case 1:
                VideoPlayerView.j((VideoPlayerView) this.payload);
                return;
            case 2:
                CameraXLibraryPigeonInstanceManager.a((CameraXLibraryPigeonInstanceManager) this.payload);
                return;
            case 3:
                FlutterFirebaseMessagingPlugin.n((TaskCompletionSource) this.payload);
                return;
            default:
                ((MRAIDView) this.payload).fireStateChangeEvent();
                return;
        }
    }
}
