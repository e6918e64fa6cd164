/*
 * Packs ten callback interfaces into one class whose two final fields, target and kind, are its
 * only state. Each callback casts target to the type it expects. Only attachCompleter, onMessage
 * and reply read kind to choose a branch. The other methods ignore kind, so the method called on
 * an instance must match its target's type, or the cast fails. Most methods forward to a static
 * helper, while attachCompleter, transform and timeUsToTargetTime hold logic of their own.
 */
package app.monitoring;

import app.callbacks.ActionHandler;
import app.camera.CameraController;
import app.camera.ConfigAndCloseStateCallback;
import app.camera.DeviceStateCallbacks;
import app.cameracompat.CameraManagerWrapper;
import app.color.DoubleTransform;
import app.color.TransferParams;
import app.components.ComponentCreator;
import app.components.ComponentKey;
import app.components.ComponentLookup;
import app.concurrency.SerialExecutor;
import app.dispatch.MultiTaskRunnable2;
import app.futures.FutureAdapter;
import app.seeking.BinarySeeker;
import app.seeking.StreamMetadata;
import app.util.VersionInfo;

import android.hardware.camera2.CameraDevice;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;
import androidx.camera.core.impl.w_2;

import com.applovin.impl.b7_2;
import com.applovin.impl.v4_2;
import com.explorestack.protobuf.adcom.Context;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.perf.FirebasePerfRegistrar;

import io.bidmachine.Executable;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.common.util.ListenerSet;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.camerax.GeneratedCameraXLibrary;
import io.flutter.plugins.camerax.PigeonApiFocusMeteringActionBuilder;
import io.flutter.plugins.firebase.auth.FlutterFirebaseTotpMultiFactor;
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth;
import io.flutter.plugins.videoplayer.Messages;
import io.flutter.plugins.webviewflutter.PigeonApiSslCertificateDName;
import io.flutter.plugins.webviewflutter.PigeonApiWebViewClient;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function1;

/**
 * Shared implementation of several single-method interfaces; {@code kind} selects the
 * behaviour where one interface has more than one use.
 */
public final class ActionDispatcher
        implements ComponentCreator, DoubleTransform, FutureAdapter.Resolver, ActionHandler, Executable, ListenerSet.Event,
        BasicMessageChannel.Reply, BasicMessageChannel.MessageHandler, OnCompleteListener, BinarySeeker.TimestampConverter {

    /**
     * Cast on every call to the type the invoked method needs, so a mismatch throws
     * ClassCastException at that call and not at construction.
     */
    public final Object target;
    /**
     * Only attachCompleter, onMessage and reply switch on this; any value a switch does not list
     * goes to its default branch.
     */
    public final int kind;

    public ActionDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object create(ComponentLookup componentContainer) {
        return FirebasePerfRegistrar.b((ComponentKey) target, componentContainer);
    }

    /**
     * Returns only a label string. The real outcome reaches the caller through the completer,
     * which each branch either stores, hands to other code, or fails.
     */
    @Override
    public Object attachCompleter(FutureAdapter.Completer completer) {
        switch (kind) {
            case 2:
                androidx.camera.video.internal.audio.a_2 auditoryRecord = (androidx.camera.video.internal.audio.a_2) target;
                // The release task runs on the target's executor a and receives the completer to
                // settle later, so this method returns before the work is done.
                auditoryRecord.a.execute(new MultiTaskRunnable2(1, auditoryRecord, completer));
                return "AudioSource-release";
            case 4:
                ((AtomicReference) target).set(completer);
                return "acquireInputBuffer";
            default:
                // Any kind other than 2 and 4 lands here and opens the controller's camera with a
                // single combined state callback.
                CameraController challengeResponse = (CameraController) target;
                try {
                    w_2 config = challengeResponse.attachState.b().b();
                    // Copies the configuration's callbacks c into a new list, so appending the two
                    // extra callbacks leaves the configuration's own collection unchanged.
                    ArrayList arrayList = new ArrayList(config.c);
                    arrayList.add(challengeResponse.callbackHolder.f);
                    // This callback, added last, receives the completer, so the task is completed
                    // from camera state events rather than in this method.
                    arrayList.add(new ConfigAndCloseStateCallback(challengeResponse, completer));
                    CameraManagerWrapper manager = challengeResponse.cameraManager;
                    String cameraId = challengeResponse.cameraInfo.a;
                    SerialExecutor executor = challengeResponse.executor;
                    // The open call accepts only one StateCallback, so the gathered list is merged
                    // into one before the call.
                    CameraDevice.StateCallback stateCallback = DeviceStateCallbacks.combine(arrayList);
                    manager.impl.b(cameraId, executor, stateCallback);
                    return "configAndCloseTask";
                } catch (CameraAccessExceptionCompat | RuntimeException e) {
                    challengeResponse.log("Unable to open camera for configAndClose: " + e.getMessage(), e);
                    completer.setException(e);
                    return "configAndCloseTask";
                }
        }
    }

    // Inverse of a parametric transfer curve: linear below the threshold, power law above it.
    @Override
    public double transform(double d) {
        // Comparing d with threshold * slope tests the input against the linear segment's output
        // at the threshold. Example with exponent 2, scale 1, offset 0, slope 2 and threshold 0.1:
        // d = 0.1 is below 0.2 and gives 0.05. d = 0.81 gives sqrt(0.81) = 0.9.
        TransferParams params = (TransferParams) target;
        double scale = params.b;
        double offset = params.c;
        double slope = params.d;
        double threshold = params.e;
        double exponent = params.a;
        return (d <  (threshold * slope) ? d / slope : (Math.pow(d, 1.0 / exponent) - offset) / scale);
    }

    @Override
    public void invoke(Object listener) {
        SimpleBasePlayer.T((SimpleBasePlayer.State) target, (Player.Listener) listener);
    }

    /**
     * The input must be a String; it is set as the model on the builder held in target, changing
     * that builder for every holder of it.
     */
    @Override
    public void execute(Object input) {
        ((Context.Device.Builder) target).setModel((String) input);
    }

    @Override
    public void onMessage(Object message, BasicMessageChannel.Reply reply) {
        // Kind 8 sends the channel message to the focus metering builder handler and kind 10 to
        // the video player handler. Every other kind goes to the certificate name handler, and
        // each handler receives the reply so it can answer the sender.
        switch (kind) {
            case 8:
                ((PigeonApiFocusMeteringActionBuilder.Companion) null).e((PigeonApiFocusMeteringActionBuilder) target, message, reply);
                return;
            case 10:
                Messages.VideoPlayerInstanceApi.g((Messages.VideoPlayerInstanceApi) target, message, reply);
                return;
            default:
                ((PigeonApiSslCertificateDName.Companion) null).d((PigeonApiSslCertificateDName) target, message, reply);
        }
    }

    @Override
    public void onComplete(Task task) {
        FlutterFirebaseTotpMultiFactor.d((GeneratedAndroidFirebaseAuth.Result) target, task);
    }

    @Override
    public long timeUsToTargetTime(long timeUs) {
        StreamMetadata trackSampleTable = (StreamMetadata) target;
        // Turns microseconds into a sample index as timeUs * sampleRate / 1,000,000 in long
        // arithmetic, truncating the division. The result goes to VersionInfo.clamp with bounds 0
        // and totalSamples - 1. Example: 1,500,000 µs at 44,100 gives 66,150 before the clamp.
        return VersionInfo.clamp((timeUs * trackSampleTable.sampleRate) / 1000000L, 0L, trackSampleTable.totalSamples - 1L);
    }

    @Override
    public void reply(Object response) {
        // Kind 7 passes the response to the recorder reply target. Any other kind hands it to
        // PigeonApiWebViewClient.o, with target cast to Function1.
        switch (kind) {
            case 7:
                GeneratedCameraXLibrary.RecorderFlutterApi.a((GeneratedCameraXLibrary.RecorderFlutterApi.Reply) target, response);
                return;
            default:
                PigeonApiWebViewClient.o(response, (Function1) target);
        }
    }

    @Override
    public Object apply(Object input) {
        // The same b7_2 target is used for every call, and each input must be a v4_2.
        return b7_2.n1((b7_2) target, (v4_2) input);
    }
}
