/*
 * A single adapter type that implements many one-method callback interfaces and forwards each to a
 * target object fixed at construction. The interface method being called decides how target is
 * cast, and invoke and onMessage also switch on kind. The largest path, attach, shuts the camera
 * initializer down: it stops its lifecycle state, releases every registered camera through one
 * shared release future, and completes the caller's callback on the initializer's executor once
 * that future finishes.
 */
package app.core;

import app.runtime.EventForwarder;
import async.ListenableResult;
import camera.CameraHandle;
import camera.CameraRegistry;
import camera.ReleaseCallback;
import executors.ExecutorProvider;
import futures.ImmediateResult;
import io.bidmachine.Executable;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.protobuf.sdk.ContextualData;
import io.bidmachine.utils.lazy.LazyValue;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.camerax.GeneratedCameraXLibrary;
import io.flutter.plugins.camerax.PigeonApiCamera2CameraInfo;
import io.flutter.plugins.camerax.PigeonApiPendingRecording;
import io.flutter.plugins.firebase.analytics.FirebaseAnalyticsHostApi;
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth;
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore;
import io.flutter.plugins.webviewflutter.PigeonApiSslCertificateDName;
import io.flutter.plugins.webviewflutter.PigeonApiWebViewClient;
import listeners.ListenerRegistry;
import player.PlayerListener;
import tasks.CallbackFutures;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DispatchAdapter
    implements CallbackFutures.TaskCallbackOwner,
        ListenerRegistry.Notifier,
        LazyValue,
        Executable,
        ListenerSet.Event,
        BasicMessageChannel.MessageHandler,
        BasicMessageChannel.Reply
{

    // Selects which callback this instance forwards to.
    public final int kind;

    /**
     * Cast at call time to whatever the invoked method needs, so an instance should only be called
     * through the method that matches the object it was given.
     */
    public final Object target;

    @Override
    public Object attach(CallbackFutures.TaskCallback taskCallback) {
        CameraInitializer initializer = (CameraInitializer)target;
        // Runs before the registry lock is taken, so this call is made outside that lock.
        initializer.lifecycleState.shutdown();
        CameraRegistry registry = initializer.cameraRegistry;
        final Object lock = registry.lock;
        ListenableResult result;
        // The whole check-and-release runs under the registry lock, so the camera map, the
        // releasing set and the release future change together.
        synchronized (lock) {
            // With no cameras left, an earlier release still in progress is reused; if there is
            // none, an already-completed null result is returned.
            if (registry.cameras.isEmpty()) {
                ListenableResult releaseFuture = registry.releaseFuture;
                if (releaseFuture == null) {
                    releaseFuture = ImmediateResult.Success.NULL_RESULT;
                }
                result = releaseFuture;
            } else {
                CallbackFutures.CallbackFuture pending = registry.releaseFuture;
                // Only the first shutdown while cameras remain creates the future; later calls
                // share it.
                if (pending == null) {
                    pending = CallbackFutures.create(new EventForwarder(registry, 1));
                    registry.releaseFuture = pending;
                }
                // Each camera is recorded as releasing and then released, with a ReleaseCallback
                // on the direct executor. The map is cleared afterwards, so a later call does not
                // release the same cameras again.
                registry.releasingCameras.addAll(registry.cameras.values());
                for (CameraHandle camera : (Collection<CameraHandle>)registry.cameras.values()) {
                    camera.release().addListener(new ReleaseCallback(0, registry, camera), ExecutorProvider.direct());
                }
                registry.cameras.clear();
                result = pending;
            }
        }
        // The caller's callback runs only after the release result completes, and it runs on the
        // initializer's executor.
        result.addListener(new CallbackTask(0, initializer, taskCallback), initializer.executor);
        return "CameraX shutdownInternal";
    }

    @Override
    public void execute(Object object) {
        ContextualData.Builder builder = (ContextualData.Builder)target;
        builder.setData((ContextualData.ImpressionData.Builder)object);
    }

    @Override
    public Object get() {
        // Delegates to a static helper with the target on every call; nothing is cached here.
        return io.bidmachine.b.d_2.l((io.bidmachine.b)target);
    }

    @Override
    public void invoke(Object object) {
        // Kind 1 comes from the list constructor, and its branch only casts the listener. Any
        // other kind passes the listener to SimpleBasePlayer.Y with target as the state.
        switch (this.kind){
            case 1:
                ((PlayerListener)object).getClass();
            break;
            default:
                Player.Listener listener = (Player.Listener)object;
                SimpleBasePlayer.Y((SimpleBasePlayer.State)target, listener);
            break;
        }
    }

    @Override
    public void onMessage(Object object, BasicMessageChannel.Reply reply) {
        // Kinds 5 to 10 each pick a host API, and any other kind, including 0 to 4, falls to the
        // SSL certificate name handler. Each branch passes the message and reply through
        // unchanged.
        switch (this.kind){
            default:
                PigeonApiSslCertificateDName pigeonApiSslCertificateDName = (PigeonApiSslCertificateDName)target;
                PigeonApiSslCertificateDName.Companion.c(pigeonApiSslCertificateDName, object, reply);
                return;
            case 5:
                GeneratedCameraXLibrary.DeviceOrientationManagerHostApi deviceOrientationManagerHostApi = (GeneratedCameraXLibrary.DeviceOrientationManagerHostApi)target;
                GeneratedCameraXLibrary.DeviceOrientationManagerHostApi.b(deviceOrientationManagerHostApi, object, reply);
                return;
            case 8:
                FirebaseAnalyticsHostApi analyticsHostApi = (FirebaseAnalyticsHostApi)target;
                FirebaseAnalyticsHostApi.Companion.p(analyticsHostApi, object, reply);
                return;
            case 7:
                PigeonApiPendingRecording pigeonApiPendingRecording = (PigeonApiPendingRecording)target;
                PigeonApiPendingRecording.Companion.c(pigeonApiPendingRecording, object, reply);
                return;
            case 9:
                GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi firebaseAuthHostApi = (GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi)target;
                GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi.h(firebaseAuthHostApi, object, reply);
                return;
            case 6:
                PigeonApiCamera2CameraInfo pigeonApiCamera2CameraInfo = (PigeonApiCamera2CameraInfo)target;
                PigeonApiCamera2CameraInfo.Companion.b(pigeonApiCamera2CameraInfo, object, reply);
                return;
            case 10:
                GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi firebaseFirestoreHostApi = (GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi)target;
                GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi.a(firebaseFirestoreHostApi, object, reply);
                return;
        }
    }

    @Override
    public void reply(Object object) {
        Function1 function1 = (Function1)target;
        // Hands the reply value and the stored function to the web view client helper.
        PigeonApiWebViewClient.b(object, function1);
    }


    /**
     * Takes the target first and the kind second, the reverse of the Delayed* runnables.
     */
    public DispatchAdapter(Object object, int n2) {
        this.kind = n2;
        this.target = object;
    }
    /**
     * The event source is not stored; the list becomes target and kind is fixed at 1.
     */
    public DispatchAdapter(PlayerListener.EventSource eventSource, List list) {
        this.kind = 1;
        this.target = list;
    }
}
