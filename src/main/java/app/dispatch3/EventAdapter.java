/*
 * Implements many callback interfaces on one object that holds a single target. Each callback
 * method casts target to the type it expects, and only invoke and onMessage look at kind to choose
 * between several target types. An instance is therefore usable only through the one callback that
 * matches its target. Calling any other method casts target to an unrelated type and throws
 * ClassCastException.
 */
package app.dispatch3;

import camera.RequestChecker;

import capture.FutureTaskSource;

import com.applovin.impl.j4_2;
import com.chartboost.sdk.impl.w1_2;
import com.explorestack.protobuf.adcom.Context;
import com.google.android.gms.tasks.OnSuccessListener;

import completers.CallbackFuture;

import concurrent.FutureResult;

import events.Dispatcher;

import futures.AsyncTransform;

import io.bidmachine.Executable;
import io.bidmachine.ads.networks.gam_dynamic.InternalAd;
import io.bidmachine.media3.common.AudioAttributes;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.E_2;
import io.bidmachine.utils.lazy.LazyValue;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.camerax.GeneratedCameraXLibrary;
import io.flutter.plugins.camerax.PigeonApiFocusMeteringActionBuilder;
import io.flutter.plugins.camerax.PigeonApiVideoRecordEventListener;
import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi;
import io.flutter.plugins.webviewflutter.PigeonApiCookieManager;
import io.flutter.plugins.webviewflutter.PigeonApiWebStorage;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.RejectedExecutionException;

import kotlin.jvm.functions.Function1;

import media.player.PlayerEvents;
import media.util.ListenerRegistry;

import playback.PlaybackState;

import runnables.SwitchTask;

public final class EventAdapter implements OnSuccessListener, AsyncTransform, Dispatcher.Callback, j4_2.b,
        Executable, LazyValue, ListenerSet.Event, BasicMessageChannel.MessageHandler, BasicMessageChannel.Reply,
        ListenerRegistry.ProgressHandler, CallbackFuture.TaskCallbackOwner {

    /**
     * Selects the behaviour of invoke:
     * 2 - media metadata change
     * 6 - AudioAttributes
     * other - loading change from PlaybackState
     * and of onMessage:
     * 7 - AnalyzerHostApi
     * 8 - RecordingHostApi
     * 9 - PigeonApiFocusMeteringActionBuilder
     * 11 - SharedPreferencesAsyncApi
     * 12 - PigeonApiCookieManager
     * other - PigeonApiWebStorage
     **/
    public final int kind;

    /**
     * The one receiver shared by every callback, and its runtime type must match the method the
     * instance is actually invoked through.
     */
    public final Object target;

    /**
     * Both values are stored without checks, so a wrong target only shows up when a callback first
     * casts it.
     */
    public EventAdapter(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public void a(boolean isAvailable, Object key, Object value) {
        j4_2.e((j4_2.a_2) target, isAvailable, key, value);
    }

    @Override
    public FutureResult apply(Object obj) throws InterruptedException, ExecutionException {
        // Blocks on target's future through get(), which can throw InterruptedException or
        // ExecutionException to the caller. It then returns the FutureResult from stopAsync() on
        // the FutureTaskSource it obtained, and the incoming obj is ignored.
        return ((FutureTaskSource) ((FutureResult) target).get()).stopAsync();
    }

    @Override
    public Object attach(CallbackFuture.TaskCallback completer) {
        RequestChecker checker = (RequestChecker) target;
        // The check runs on the checker's own executor as a SwitchTask of kind 9 that carries the
        // completer. If that executor rejects the task, the completer is failed right here, so
        // whoever waits on it gets an exception instead of waiting forever.
        try {
            checker.executor.execute(new SwitchTask(9, checker, completer));
        } catch (RejectedExecutionException e) {
            completer.setException(new RuntimeException("Unable to check if repeating request is available. Camera executor shut down."));
        }
        // The same fixed string is returned whether or not the task was accepted.
        return "isRepeatingRequestAvailable";
    }

    /**
     * Treats the incoming object as the device model string and sets it on the
     * Context.Device.Builder held in target.
     */
    @Override
    public void execute(Object string) {
        ((Context.Device.Builder) target).setModel((String) string);
    }

    @Override
    public Object get() {
        return InternalAd.g((InternalAd) target);
    }

    @Override
    public void invoke(Object e) {
        // Listener e receives target in a form chosen by kind. Kind 2 passes target to a metadata
        // callback and kind 6 to E_2.m with audio attributes, and any other value reads target as
        // a PlaybackState.
        switch (kind) {
            case 2: {
                ((com.google.android.exoplayer2.u_2.c_2) e)
                        .onMediaMetadataChanged((com.google.android.exoplayer2.p_2) target);
                break;
            }
            case 6: {
                E_2.m((AudioAttributes) target, (Player.Listener) e);
                break;
            }
            default: {
                PlayerEvents.ServerInterceptor eventListener = (PlayerEvents.ServerInterceptor) e;
                PlaybackState eh = (PlaybackState) target;
                // The same isLoading flag is delivered through two callbacks in a fixed order,
                // onLoadingChanged first and then onIsLoadingChanged.
                eventListener.onLoadingChanged(eh.isLoading);
                eventListener.onIsLoadingChanged(eh.isLoading);
                break;
            }
        }
    }

    @Override
    public void onMessage(Object message, BasicMessageChannel.Reply reply) {
        // Messages go to a host-API handler by kind. Values 7, 8, 9, 11 and 12 each have their own
        // case, and every other value, 10 included, falls through to PigeonApiWebStorage. The
        // order of the cases has no effect.
        switch (kind) {
            case 9: {
                PigeonApiFocusMeteringActionBuilder.Companion.b((PigeonApiFocusMeteringActionBuilder) target, message, reply);
                break;
            }
            case 7: {
                GeneratedCameraXLibrary.AnalyzerHostApi.a((GeneratedCameraXLibrary.AnalyzerHostApi) target, message, reply);
                break;
            }
            case 8: {
                GeneratedCameraXLibrary.RecordingHostApi.c((GeneratedCameraXLibrary.RecordingHostApi) target, message, reply);
                break;
            }
            case 12: {
                PigeonApiCookieManager.Companion.e((PigeonApiCookieManager) target, message, reply);
                break;
            }
            case 11: {
                SharedPreferencesAsyncApi.Companion.c((SharedPreferencesAsyncApi) target, message, reply);
                break;
            }
            default: {
                PigeonApiWebStorage.Companion.a((PigeonApiWebStorage) target, message, reply);
                break;
            }
        }
    }

    @Override
    public void onSuccess(Object n) {
        w1_2.a((LoadRequest) target, n);
    }

    @Override
    public void reply(Object result) {
        // Unlike the other forwarders, the result comes first and target, a Kotlin Function1,
        // second.
        PigeonApiVideoRecordEventListener.a(result, (Function1) target);
    }
}
