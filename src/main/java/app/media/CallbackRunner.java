/*
 * Uses one target object for whichever interface the caller invokes: the pending future in
 * attachCompleter, a generic Type in construct, load data in invoke, a channel API in onMessage
 * and a Context in run. kind only matters to onMessage, where 3, 4 and 5 pick the CameraX
 * observer, the capture request options and the shared preferences handlers, and any other value
 * goes to the web view handler. Each instance must be built with a target of the type its later
 * use expects, or a cast fails.
 */
package app.media;

import android.content.Context;

import com.google.gson.JsonIOException;

import io.bidmachine.utils.ThrowableRunnable;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.camerax.GeneratedCameraXLibrary;
import io.flutter.plugins.camerax.PigeonApiCaptureRequestOptions;
import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi;
import io.flutter.plugins.webviewflutter.PigeonApiWebView;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;

public final class CallbackRunner
        implements mediautil.Listeners.EventHandler, futures.FutureAdapter.CompleterAttacher, ThrowableRunnable, BasicMessageChannel.MessageHandler, constructors.InstanceConstructor {
    public final int kind;
    /**
     * Never reassigned; its runtime type must match the role of the method in use.
     */
    public final Object target;

    public CallbackRunner(MediaEventListener.EventStamp eventStamp, mediasource.LoadEventDetails loadEvent, mediasource.LoadDataInfo loadData, IOException error, boolean flag) {
        this.kind = 0;
        // Only the load data is kept; the other arguments are dropped and kind becomes 0.
        this.target = loadData;
    }

    public CallbackRunner(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public Object attachCompleter(futures.FutureAdapter.CompletionHandle completionHandle) {
        session.FutureOwner.PendingFuture parent = (session.FutureOwner.PendingFuture) this.target;
        // Storing the handle on the future lets later code complete it; the returned string is
        // only a description carrying the future's hash code.
        parent.completer = completionHandle;
        return "SettableFuture hashCode: " + parent.hashCode();
    }

    @Override
    public Object construct() {
        Type type = (Type) this.target;
        // EnumSet.noneOf needs a concrete element class, so a raw type or a type-variable argument
        // is rejected; for example, EnumSet<Color> gives an empty set of Color, while a raw
        // EnumSet throws JsonIOException.
        if (!(type instanceof ParameterizedType)) {
            throw new JsonIOException("Invalid EnumSet type: " + type.toString());
        }
        ParameterizedType parameterizedType = (ParameterizedType) type;
        Type type2 = parameterizedType.getActualTypeArguments()[0];
        if (!(type2 instanceof Class)) {
            throw new JsonIOException("Invalid EnumSet type: " + type.toString());
        }
        return EnumSet.noneOf((Class) type2);
    }

    @Override
    public void invoke(Object obj) {
        mediasource.LoadDataInfo loadData = (mediasource.LoadDataInfo) this.target;
        ((MediaEventListener) obj).onLoadError(loadData);
    }

    @Override
    public void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        switch (this.kind) {
            case 3:
                GeneratedCameraXLibrary.ObserverHostApi.a((GeneratedCameraXLibrary.ObserverHostApi) this.target, obj, reply);
                return;
            case 4:
                ((PigeonApiCaptureRequestOptions.Companion) null).b((PigeonApiCaptureRequestOptions) this.target, obj, reply);
                return;
            case 5:
                SharedPreferencesAsyncApi.Companion.b((SharedPreferencesAsyncApi) this.target, obj, reply);
                return;
            default:
                ((PigeonApiWebView.Companion) null).x((PigeonApiWebView) this.target, obj, reply);
                return;
        }
    }

    @Override
    public void run() {
        io.bidmachine.F_2.a((Context) this.target);
    }
}
