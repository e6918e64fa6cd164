/*
 * Wraps one target and a kind in a callback class like its neighbours. invoke and onMessage switch
 * on kind, and every other method casts target to its own expected type. Most methods only
 * forward. then is the exception: it turns a token-request Bundle into a registration string or an
 * IOException. apply chains a new camera future from the session task held in target.
 */
package app.bridge5;

import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;

import com.appsflyer.internal.AFb1cSDK;
import com.google.android.exoplayer2.Player;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import app.bridge4.DelegateAdapter;

import async.AsyncTransform;

import camera.CameraControl2;
import camera.CameraSession;

import concurrent.FutureResult;

import container.InstanceContainer;
import container.ProvidedInstance;

import events.CameraSurfaceProvider;
import events.EventFlags;

import factory.InstanceFactory;

import futures.FutureAdapter;

import io.bidmachine.UrlProvider;
import io.bidmachine.media3.common.Player.Listener;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.datasource.cache.CacheWriter;
import io.bidmachine.media3.exoplayer.offline.ProgressiveDownloader;
import io.bidmachine.utils.lazy.LazyValue;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.camerax.GeneratedCameraXLibrary;
import io.flutter.plugins.camerax.PigeonApiAspectRatioStrategy;
import io.flutter.plugins.firebase.auth.FlutterFirebaseMultiFactor;
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth;
import io.flutter.plugins.urllauncher.Messages;
import io.flutter.plugins.webviewflutter.PigeonApiDownloadListener;

import java.io.IOException;

import mediacommon.PlayerApi;
import mediacommon.VideoDimensions;

import mediautil.ListenerRegistry;

public final class ResultHandler implements CameraSurfaceProvider.IterationListener, OnSuccessListener, Continuation,
        LazyValue, ListenerSet.Event, CacheWriter.ProgressListener, BasicMessageChannel.MessageHandler,
        OnCompleteListener, InstanceFactory, ListenerRegistry.Event, AsyncTransform {
    // Selects the delegate for callbacks that several uses of this class share.
    public final int kind;
    public final Object target;

    public ResultHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public FutureResult apply(Object obj) {
        // Ignores obj and reaches the camera control through the session task's owner, so target
        // must be a SessionTask whose owner is set. The new future comes from a DelegateAdapter of
        // kind 11 on that control.
        CameraControl2 cameraControl = ((CameraSession.SessionTask) this.target).owner.cameraControl;
        return FutureAdapter.getFuture(new DelegateAdapter(cameraControl, 11));
    }

    @Override
    public void onIterationFinished(Object obj, EventFlags flags) {
        Player.Listener listener = (Player.Listener) obj;
        com.google.android.exoplayer2.j_2 player = (com.google.android.exoplayer2.j_2) this.target;
        // Wraps the flags collected over one iteration into a Player.Events. The listener then
        // gets them, with the player's f field, in a single onEvents call.
        Player.Events events = new Player.Events(flags);
        listener.onEvents(player.f, events);
    }

    @Override
    public Object create(InstanceContainer container) {
        // Returns the one instance held in target and ignores the container, so every create call
        // yields the same object.
        return (ProvidedInstance) this.target;
    }

    @Override
    public Object get() {
        // Here target must be a String; the static provider builds a fresh value from it on each
        // get.
        return UrlProvider.a((String) this.target);
    }

    @Override
    public void invoke(Object obj) {
        // Kind 4 forwards to SimpleBasePlayer with target as its state. Every other kind treats
        // target as video dimensions and obj as a PlayerApi listener.
        switch (kind) {
            case 4:
                SimpleBasePlayer.B((SimpleBasePlayer.State) this.target, (Listener) obj);
                return;
            default:
                ((PlayerApi.Listener) obj).onVideoSizeChanged((VideoDimensions) this.target);
                return;
        }
    }

    @Override
    public void onComplete(Task task) {
        // Hands over the task whether it succeeded or failed, along with the void result object
        // kept in target.
        FlutterFirebaseMultiFactor.g((GeneratedAndroidFirebaseAuth.VoidResult) this.target, task);
    }

    @Override
    public void onMessage(Object message, BasicMessageChannel.Reply reply) {
        // Kinds 6 and 9 go to static host API handlers, and kind 7 goes to the aspect ratio route.
        // Any other kind falls to the download listener route.
        switch (kind) {
            case 6:
                GeneratedCameraXLibrary.CameraInfoHostApi.a((GeneratedCameraXLibrary.CameraInfoHostApi) this.target, message, reply);
                return;
            case 7:
                ((PigeonApiAspectRatioStrategy.Companion) null).b((PigeonApiAspectRatioStrategy) this.target, message, reply);
                return;
            case 9:
                Messages.UrlLauncherApi.e((Messages.UrlLauncherApi) this.target, message, reply);
                return;
            default:
                ((PigeonApiDownloadListener.Companion) null).a((PigeonApiDownloadListener) this.target, message, reply);
                return;
        }
    }

    @Override
    public void onProgress(long j, long j2, long j3) {
        // Forwards the three progress counts unchanged, with the downloader in target.
        ProgressiveDownloader.a((ProgressiveDownloader) this.target, j, j2, j3);
    }

    @Override
    public void onSuccess(Object obj) {
        // The success value must be an AppSetIdInfo, and target the AppsFlyer helper; otherwise
        // the casts throw.
        AFb1cSDK.a((AFb1cSDK) this.target, (AppSetIdInfo) obj);
    }

    @Override
    public Object then(Task task) {
        try {
            // getResult rethrows the task's failure when it is an IOException. A missing Bundle is
            // reported the same way as an unavailable service.
            BaseBundle result = (Bundle) task.getResult(IOException.class);
            if (result == null) {
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
            // A registration_id is returned when present. Failing that, an unregistered value is
            // returned instead. Only when both are absent is the error key examined.
            String string = result.getString("registration_id");
            if (string == null) {
                string = result.getString("unregistered");
                if (string == null) {
                    String error = result.getString("error");
                    // The value RST becomes INSTANCE_ID_RESET. Any other non-null error is used as
                    // the exception message as is: error X throws IOException with message X.
                    if ("RST".equals(error)) {
                        throw new IOException("INSTANCE_ID_RESET");
                    }
                    if (error != null) {
                        throw new IOException(error);
                    }
                    // A Bundle holding none of the three keys is logged with a stack trace and
                    // reported as service unavailable.
                    Log.w("FirebaseMessaging", "Unexpected response: " + result, new Throwable());
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
            }
            return string;
        } catch (Throwable thrown) {
            // Continuation.then declares no checked exceptions, so every throwable, including the
            // IOExceptions above, leaves through sneakyThrow unwrapped. The outer throw is never
            // reached because sneakyThrow itself throws.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is, without
        // being wrapped in a RuntimeException.
        throw (T) thrown;
    }
}
