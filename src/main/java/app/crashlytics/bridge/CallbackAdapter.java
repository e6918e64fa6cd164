/*
 * Adapts one object to many callback interfaces: each interface method casts the stored target to
 * the type it expects and forwards the call, so only methods matching the target's real type can
 * run without a ClassCastException. Only the message-channel handler reads kind, to choose among
 * several generated handlers. As a deferred-provider listener, it pushes the newly available
 * native session controller into the owning DeferredNativeSessionController's delegate reference.
 * The mapping method enqueues a pending task on a dispatcher, attaches cleanup for when it
 * completes, and returns its future wrapped with a timeout.
 */
package app.crashlytics.bridge;

import futures.FutureHelper;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.applovin.impl.y4_2;
import com.facebook.FacebookException;
import com.facebook.internal.FacebookDialogFragment;
import com.facebook.internal.WebDialog;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.smaato.sdk.core.appconfigcheck.AppConfigChecker;
import com.smaato.sdk.core.util.fi.Predicate;

import results.PendingResult;

import io.bidmachine.internal.utils.visibility.VisibilityTrackerImpl;
import io.bidmachine.utils.lazy.LazyValue;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.camerax.GeneratedCameraXLibrary;
import io.flutter.plugins.camerax.PigeonApiDeviceOrientationManager;
import io.flutter.plugins.camerax.PigeonApiResolutionStrategy;
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin;
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore;
import io.flutter.plugins.sharedpreferences.Messages;
import io.flutter.plugins.webviewflutter.PigeonApiWebSettings;

import java.util.concurrent.TimeUnit;

import net.pubnative.lite.sdk.contentinfo.AdFeedbackView;
import net.pubnative.lite.sdk.mraid.MRAIDView;

import runner.TaskRunner;
import runner.Dispatcher;

import deferred.DeferredProvider;
import deferred.DeferredValue;

import concurrent.FutureAdapter;
import concurrent.FutureAdapter.TaskCallback;
import concurrent.FutureAdapter.TaskCallbackOwner;

import async.ValueSetter;

import mapping.Mapper;
import mapping.TimeoutResolver;

import timing.Scheduler;

import listeners.TaskCleanup;

/**
 * Forwards each callback to its target; {@code kind} selects the message handler to use.
 */
public final class CallbackAdapter implements DeferredProvider.Listener, TaskCallbackOwner, Predicate, ValueSetter, WebDialog.OnCompleteListener, LazyValue, BasicMessageChannel.MessageHandler, OnCompleteListener, MRAIDView.OnExpandCreativeFailListener, Mapper {
    /**
     * Read only by onMessage: values 6, 7, 8 and 10 select specific handlers, and any other value
     * falls through to the web-settings handler.
     */
    public final int kind;
    /**
     * Its concrete type must match whichever interface method is called, because each method casts
     * it without checking.
     */
    public final Object target;

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAvailable(DeferredValue handle) {
        // DeferredNativeSessionController registers this adapter with kind 0 and itself as target,
        // which is what makes this cast hold.
        DeferredNativeSessionController controller = (DeferredNativeSessionController) this.target;
        // Level 3 is Log.DEBUG, so the message appears only when debug logging is enabled for this
        // tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        NativeSessionController nativeController = (NativeSessionController) handle.get();
        // Once this is set, the DeferredNativeSessionController query methods stop returning their
        // fallback values and forward to the native controller instead.
        controller.delegate.set(nativeController);
    }

    @Override
    public Object transform(Object obj) {
        return com.applovin.impl.sdk.ad.b.c((com.applovin.impl.sdk.ad.b) this.target, (y4_2) obj);
    }

    @Override
    public Object attachCallback(TaskCallback taskCallback) {
        FutureHelper.SettableFuture settableFuture = (FutureHelper.SettableFuture) this.target;
        // Stores the callback on the future so the future can complete it later.
        settableFuture.callback = taskCallback;
        // The returned string only describes the attachment and identifies the future by its
        // identity hash code.
        return "SettableFuture hashCode: " + settableFuture.hashCode();
    }

    @Override
    public Object get() {
        return VisibilityTrackerImpl.h((View) this.target);
    }

    @Override
    public void onComplete(Bundle bundle, FacebookException facebookException) {
        FacebookDialogFragment.c((FacebookDialogFragment) this.target, bundle, facebookException);
    }

    @Override
    public void onExpandFailed() {
        AdFeedbackView.a((AdFeedbackView) this.target);
    }

    @Override
    public void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        switch (this.kind) {
            case 6:
                GeneratedCameraXLibrary.ProcessCameraProviderHostApi.e((GeneratedCameraXLibrary.ProcessCameraProviderHostApi) this.target, obj, reply);
                return;
            case 7:
                ((PigeonApiDeviceOrientationManager.Companion) null).c((PigeonApiDeviceOrientationManager) this.target, obj, reply);
                return;
            case 8:
                ((PigeonApiResolutionStrategy.Companion) null).c((PigeonApiResolutionStrategy) this.target, obj, reply);
                return;
            case 10:
                Messages.SharedPreferencesApi.e((Messages.SharedPreferencesApi) this.target, obj, reply);
                return;
            default:
                ((PigeonApiWebSettings.Companion) null).j((PigeonApiWebSettings) this.target, obj, reply);
                return;
        }
    }

    @Override
    public boolean test(Object obj) {
        return AppConfigChecker.b((AppConfigChecker) this.target, (Class) obj);
    }

    @Override
    public PendingResult apply(Object obj) {
        android.support.v4.media.a_2 payload = new android.support.v4.media.a_2(4);
        TaskRunner.Request request = (TaskRunner.Request) this.target;
        Scheduler scheduler = request.scheduler;
        long timeoutNanos = TaskRunner.Request.TIMEOUT_NANOS;
        // Conversion truncates, so a timeout of 1,500,000 ns becomes 1 ms.
        long timeoutMillis = TimeUnit.NANOSECONDS.toMillis(timeoutNanos);
        TaskRunner.PendingTask pendingTask = new TaskRunner.PendingTask(payload);
        Dispatcher dispatcher = request.dispatcher;
        dispatcher.enqueue(pendingTask);
        // Cleans up the dispatcher once the task's future completes.
        TaskCleanup cleanup = new TaskCleanup(2, dispatcher, pendingTask);
        FutureAdapter.AdapterFuture future = pendingTask.future;
        // The cleanup listener runs on the dispatcher's own executor rather than on the thread
        // that completes the future.
        future.delegate.addListener(cleanup, dispatcher.executor);
        // Callers receive the timeout-wrapped future rather than the raw task future, so the
        // scheduler and the millisecond timeout govern how long they wait.
        return FutureAdapter.getFuture(new TimeoutResolver(future, scheduler, timeoutMillis));
    }

    @Override
    public void onComplete(Task task) {
        // Hands the completed Task and the target Result to the Firebase core plugin helper.
        FlutterFirebaseCorePlugin.o((GeneratedAndroidFirebaseCore.Result) this.target, task);
    }
}
