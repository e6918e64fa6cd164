/*
 * Follows the same pattern as SecondaryCallbackAdapter with a different set of nine interfaces:
 * one object holding a payload and a kind, where each method forwards the payload to a single
 * call. execute, invoke and onMessage branch on kind. construct, onComplete, onSuccess, reply and
 * writeTo cast the payload to a fixed type whatever the kind. construct is the one method with
 * logic of its own, building an empty EnumMap from a reflected type.
 */
package firebase.perf;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.gson.JsonIOException;
import com.smaato.sdk.core.network.Request;
import com.smaato.sdk.core.network.interceptors.LoggingInterceptor;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.Executable;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.protobuf.sdk.ContextualData;
import io.bidmachine.utils.BMError;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.camerax.GeneratedCameraXLibrary;
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthUser;
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth;
import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi;
import io.flutter.plugins.webviewflutter.PigeonApiWebSettings;

import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;

import playerstate.PlayerState;
import player.PlayerApi;
import json.InstanceFactory;
import sdkinit.SdkInitializer;

public final class TaskCallbackAdapter implements OnSuccessListener, Request.Body, InstanceFactory, Executable,
        ListenerSet.Event, BasicMessageChannel.MessageHandler, BasicMessageChannel.Reply, OnCompleteListener,
        SdkInitializer.SdkInitializerListener {
    public final Object payload;
    public final int kind;

    public TaskCallbackAdapter(Object obj, int i) {
        kind = i;
        payload = obj;
    }

    /**
     * The payload must be a ParameterizedType whose first type argument is a Class:
     * EnumMap<TimeUnit, String> yields new EnumMap(TimeUnit.class). A raw EnumMap type throws
     * JsonIOException naming the type, and so does a first argument that is a wildcard or a type
     * variable, as in EnumMap<K, V>.
     */
    @Override // json.InstanceFactory
    public Object construct() {
        Type type = (Type) payload;
        if (!(type instanceof ParameterizedType)) {
            throw new JsonIOException("Invalid EnumMap type: " + type.toString());
        }
        Type type2 = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (type2 instanceof Class) {
            return new EnumMap((Class) type2);
        }
        throw new JsonIOException("Invalid EnumMap type: " + type.toString());
    }

    /**
     * Kind 3 hands the BMError payload and the callback argument to a static helper. Any other
     * kind unboxes the Float argument into setImwp, so a null argument there throws
     * NullPointerException.
     */
    @Override // io.bidmachine.Executable
    public void execute(Object obj) {
        switch (kind) {
            case 3:
                io.bidmachine.d_2.d_3.i((BMError) payload, (AdProcessCallback) obj);
                return;
            default:
                ((ContextualData.ImpressionData.Builder) payload).setImwp(((Float) obj).floatValue());
                return;
        }
    }

    /**
     * Kind 5 passes the state and listener to f0. Any other kind sends the PlayerState's error to
     * onPlayerErrorChanged, where the sibling adapter calls onPlayerError.
     */
    @Override // io.bidmachine.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        switch (kind) {
            case 5:
                SimpleBasePlayer.f0((SimpleBasePlayer.State) payload, (Player.Listener) obj);
                return;
            default:
                ((PlayerApi.Listener) obj).onPlayerErrorChanged(((PlayerState) payload).playerError);
                return;
        }
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        FlutterFirebaseAuthUser.A((GeneratedAndroidFirebaseAuth.VoidResult) payload, task);
    }

    /**
     * Kind 6 routes to the CameraX camera control host API, kind 9 to the shared-preferences async
     * API, and any other kind to the web settings API.
     */
    @Override // io.flutter.plugin.common.BasicMessageChannel.MessageHandler
    public void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        switch (kind) {
            case 6:
                GeneratedCameraXLibrary.CameraControlHostApi.c(
                        (GeneratedCameraXLibrary.CameraControlHostApi) payload, obj, reply);
                return;
            case 9:
                SharedPreferencesAsyncApi.Companion.f((SharedPreferencesAsyncApi) payload, obj, reply);
                return;
            default:
                ((PigeonApiWebSettings.Companion) null).k((PigeonApiWebSettings) payload, obj, reply);
                return;
        }
    }

    /**
     * Unchecked cast: a success result that is not a Boolean throws ClassCastException before
     * reaching the config manager.
     */
    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        RemoteConfigManager.b((RemoteConfigManager) payload, (Boolean) obj);
    }

    @Override // io.flutter.plugin.common.BasicMessageChannel.Reply
    public void reply(Object obj) {
        GeneratedCameraXLibrary.ZoomStateFlutterApi.a(
                (GeneratedCameraXLibrary.ZoomStateFlutterApi.Reply) payload, obj);
    }

    /**
     * Forwards the stored byte array and the stream, so the payload must be a byte[] whatever the
     * kind.
     */
    @Override // com.smaato.sdk.core.network.Request.Body
    public void writeTo(OutputStream outputStream) {
        LoggingInterceptor.a((byte[]) payload, outputStream);
    }
}
