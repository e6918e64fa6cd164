/*
 * Adapts one stored target object to many unrelated callback interfaces, so a single instance can
 * be handed to a camera, ad, sign-in, messaging or task API. Each interface method casts target to
 * the type it expects and delegates to it, so only the method that matches the constructed target
 * can run without a ClassCastException. The kind field picks a branch only in onMessage and then;
 * every other method ignores it. Instances do not change after construction.
 */
package app.media;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.smaato.sdk.core.util.fi.Predicate;
import com.smaato.sdk.interstitial.csm.SMAInterstitialNetworkEvent;
import com.smaato.sdk.interstitial.model.csm.InterstitialCsmAdLoader;

import io.bidmachine.CustomParams;
import io.bidmachine.Executable;
import io.bidmachine.ads.networks.gam_dynamic.InternalAd;
import io.bidmachine.protobuf.sdk.Placement;
import io.bidmachine.utils.lazy.LazyValue;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.camerax.GeneratedCameraXLibrary;
import io.flutter.plugins.camerax.PigeonApiDeviceOrientationManager;
import io.flutter.plugins.camerax.PigeonApiSystemServicesManager;
import io.flutter.plugins.googlesignin.GoogleSignInPlugin;
import io.flutter.plugins.urllauncher.Messages;
import io.flutter.plugins.webviewflutter.PigeonApiHttpAuthHandler;
import io.flutter.plugins.webviewflutter.PigeonApiWebView;

import app.camera.PrecaptureController;
import app.content.ContentItem;
import app.content.ContentSource;
import app.dispatch.ListenerRunnable;
import app.functions.ValueMapper;
import app.futures.FutureAdapter;
import app.listeners.ListenerGroup.EventHandler;
import app.tasks.TaskOutput;
import app.video.VideoDimensions;

public final class GenericCallbackAdapter implements EventHandler, Continuation, Predicate, Executable, LazyValue, BasicMessageChannel.MessageHandler, OnCompleteListener, ValueMapper, FutureAdapter.CompleterAttacher {
    /**
     * Shared by every callback method and reinterpreted by each one through a cast, so it must
     * match the type the invoked method expects.
     */
    public final Object target;
    /**
     * Selects the handler in onMessage and the branch in then; it is 0 when the video-size
     * constructor is used.
     */
    public final int kind;

    /**
     * The store argument is not kept; only the video dimensions become the target, for use by
     * invoke.
     */
    public GenericCallbackAdapter(PlaybackListener.EventInfo store, VideoDimensions key) {
        this.target = key;
        this.kind = 0;
    }

    public GenericCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object apply(Object input) {
        ContentSource source = (ContentSource) this.target;
        ContentItem item = (ContentItem) input;
        // Throws NullPointerException if target is null; otherwise the input item is returned
        // unchanged.
        source.getClass();
        return item;
    }

    @Override
    public Object attachCompleter(FutureAdapter.ResultSetter completer) {
        PrecaptureController controller = (PrecaptureController) this.target;
        // The precapture step runs later on the controller's own executor, while the fixed label
        // below is returned at once, before that runnable has run.
        controller.executor.execute(new ListenerRunnable(5, controller, completer));
        return "triggerAePrecapture";
    }

    @Override
    public void execute(Object obj) {
        io.bidmachine.G_2.e((Placement.Builder) this.target, (CustomParams) obj);
    }

    @Override
    public Object get() {
        return InternalAd.c((InternalAd) this.target);
    }

    @Override
    public void invoke(Object obj) {
        // Every listener the group visits receives the same stored dimensions.
        VideoDimensions videoSize = (VideoDimensions) this.target;
        ((PlaybackListener) obj).onVideoSizeChanged(videoSize);
        int width = videoSize.width;
    }

    @Override
    public void onComplete(Task task) {
        GoogleSignInPlugin.Delegate.l((GoogleSignInPlugin.Delegate) this.target, task);
    }

    @Override
    public void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        // Kinds 5, 6, 7, 9 and 10 each select a specific host API, and any other kind, including 0
        // and 8, falls through to the web view handler; for example, kind 9 passes the message and
        // reply to the URL launcher API.
        switch (this.kind) {
            case 5:
                GeneratedCameraXLibrary.PendingRecordingHostApi.a((GeneratedCameraXLibrary.PendingRecordingHostApi) this.target, obj, reply);
                return;
            case 6:
                ((PigeonApiDeviceOrientationManager.Companion) null).b((PigeonApiDeviceOrientationManager) this.target, obj, reply);
                return;
            case 7:
                ((PigeonApiSystemServicesManager.Companion) null).d((PigeonApiSystemServicesManager) this.target, obj, reply);
                return;
            case 9:
                Messages.UrlLauncherApi.a((Messages.UrlLauncherApi) this.target, obj, reply);
                return;
            case 10:
                ((PigeonApiHttpAuthHandler.Companion) null).a((PigeonApiHttpAuthHandler) this.target, obj, reply);
                return;
            default:
                ((PigeonApiWebView.Companion) null).p((PigeonApiWebView) this.target, obj, reply);
                return;
        }
    }

    @Override
    public boolean test(Object obj) {
        return InterstitialCsmAdLoader.c((String) this.target, (SMAInterstitialNetworkEvent) obj);
    }

    @Override
    public Object then(Task task) {
        switch (this.kind) {
            // Kind 1 ignores the task argument and returns the result of the stored task, which
            // throws if that task is not yet complete or has failed.
            case 1:
                return (TaskOutput) ((Task) this.target).getResult();
            default:
                Task task2 = task;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.target;
                // Forwards the incoming task's outcome to the stored completion source and always
                // returns null; setResult and setException throw if the source is already
                // complete, so one instance serves one task.
                if (task2.isSuccessful()) {
                    taskCompletionSource.setResult(task2.getResult());
                    return null;
                }
                taskCompletionSource.setException(task2.getException());
                return null;
        }
    }
}
