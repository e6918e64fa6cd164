/*
 * One object implements seven callback interfaces: a task continuation, an EnumSet factory for
 * JSON parsing, an integer setter, a lazy error value, a player listener event, a task-completion
 * listener and a message-channel handler. Each method treats the stored value as its own argument
 * type. Only onMessage looks at kind and every other method ignores it, so the instance must be
 * built with the value its chosen interface expects.
 */
package app.media;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.L_2;
import com.google.gson.JsonIOException;

import io.bidmachine.Executable;
import io.bidmachine.d_2;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.protobuf.sdk.ContextualData;
import io.bidmachine.utils.BMError;
import io.bidmachine.utils.lazy.LazyValue;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.camerax.GeneratedCameraXLibrary;
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthUser;
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth;
import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi;
import io.flutter.plugins.webviewflutter.PigeonApiWebSettings;

import json.ObjectFactory;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;

public final class ProxyTask implements SuccessContinuation, ObjectFactory, LazyValue, Executable, ListenerSet.Event, BasicMessageChannel.MessageHandler, OnCompleteListener {
    public final Object value;
    public final int kind;
    public ProxyTask(Object v, int k) { value = v; kind = k; }

    /**
     * The continuation's result must be an L_2. It builds an I_2 request from the constant "U" and
     * the stored string, starts it with d, then calls f on the same instance, and returns the task
     * from d without waiting on it.
     */
    @Override
    public final Task then(Object result) {
        L_2 instance = (L_2) result;
        com.google.firebase.messaging.G_2 store = FirebaseMessaging.m;
        instance.getClass();
        com.google.firebase.messaging.I_2 request = new com.google.firebase.messaging.I_2("U", (String) value);
        Task<Void> doWrite = instance.d(request);
        instance.f();
        return doWrite;
    }

    @Override
    public Object construct() {
        Type type = (Type) value;
        // Only a parameterized type whose first type argument is a concrete Class is accepted.
        // EnumSet<TimeUnit> yields an empty EnumSet of TimeUnit, while a raw EnumSet, or an
        // EnumSet<T> with a type variable, throws JsonIOException.
        if (!(type instanceof ParameterizedType)) {
            throw new JsonIOException("Invalid EnumSet type: " + type.toString());
        }
        Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (!(elementType instanceof Class)) {
            throw new JsonIOException("Invalid EnumSet type: " + type.toString());
        }
        EnumSet set = EnumSet.noneOf((Class) elementType);
        return set;
    }

    @Override
    public void execute(Object v) {
        // Unboxing throws NullPointerException for a null value; the int is passed straight to
        // setImd.
        int num = ((Integer) v).intValue();
        ((ContextualData.ImpressionData.Builder) value).setImd(num);
    }

    @Override
    public Object get() {
        return d_2.d_3.e((BMError) value);
    }

    @Override
    public void invoke(Object v) {
        SimpleBasePlayer.p((SimpleBasePlayer.State) value, (Player.Listener) v);
    }

    @Override
    public void onComplete(Task task) {
        FlutterFirebaseAuthUser.H((GeneratedAndroidFirebaseAuth.Result) value, task);
    }

    @Override
    public void onMessage(Object message, BasicMessageChannel.Reply reply) {
        // Kinds 6, 7 and 9 pick a host API handler; any other kind falls through to the
        // web-settings branch.
        switch (kind) {
            case 6:
                GeneratedCameraXLibrary.CameraControlHostApi cameraControlHostApi = (GeneratedCameraXLibrary.CameraControlHostApi) value;
                GeneratedCameraXLibrary.CameraControlHostApi.b(cameraControlHostApi, message, reply);
                return;
            case 7:
                GeneratedCameraXLibrary.VideoCaptureHostApi videoCaptureHostApi = (GeneratedCameraXLibrary.VideoCaptureHostApi) value;
                GeneratedCameraXLibrary.VideoCaptureHostApi.a(videoCaptureHostApi, message, reply);
                return;
            case 9:
                SharedPreferencesAsyncApi sharedPreferencesAsyncApi = (SharedPreferencesAsyncApi) value;
                SharedPreferencesAsyncApi.Companion.k(sharedPreferencesAsyncApi, message, reply);
                return;
            default:
                PigeonApiWebSettings webSettings = (PigeonApiWebSettings) value;
                ((PigeonApiWebSettings.Companion) null).q(webSettings, message, reply);
                return;
        }
    }
}
