/*
 * Implements many single-method callback interfaces in one class, so one instance can be handed to
 * whichever API needs a callback. Each method casts target to the type its use expects and
 * delegates to it. Only onMessage reads kind, choosing among three message-channel APIs; every
 * other method ignores kind. The caller must therefore build the adapter with a target that fits
 * the interface it is registered under, or the cast fails when the callback fires.
 */
package app.callbacks;

import capture.RequestProcessor;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;
import com.tradplus.ads.base.common.TPDataCenter;
import com.tradplus.ads.base.common.TPDataManager;

import components.DependencyContainer;
import components.InstanceFactory;
import components.QualifiedKey;

import construction.InstanceConstructor;

import futures.FutureAdapter;

import io.bidmachine.Executable;
import io.bidmachine.protobuf.sdk.Device;
import io.bidmachine.utils.lazy.LazyValue;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.camerax.GeneratedCameraXLibrary;
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthUser;
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth;
import io.flutter.plugins.googlesignin.Messages;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import reflection.ReflectionSupport;

// One adapter for many listener interfaces; kind tells message handlers which API the target is.
public final class MultiListenerAdapter
implements OnSuccessListener, InstanceFactory, TPDataCenter.OnTPNetworkTypeListener, Executable, LazyValue, BasicMessageChannel.MessageHandler, OnCompleteListener, InstanceConstructor, FutureAdapter.Resolver {
    /**
     * Read only by onMessage: 5 and 7 pick specific host APIs, and any other value routes to the
     * video player API.
     */
    public final int kind;

    public final Object target;

    /**
     * Takes target first and kind second.
     */
    public MultiListenerAdapter(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Stores the completer on the request listener so the listener can complete the future later,
     * and returns a label built from the target's string form.
     */
    @Override
    public Object attachCompleter(FutureAdapter.Completer aCompleter) {
        ((RequestProcessor.RequestCompleteListener) target).completer = aCompleter;
        return "RequestCompleteListener[" + this.target + "]";
    }

    /**
     * Calls the no-argument constructor held in target; a null argument array counts as passing no
     * arguments.
     */
    @Override
    public Object construct() {
        Constructor target2 = (Constructor)this.target;
        try {
            return target2.newInstance(null);
        } catch (InstantiationException instantiationException) {
            throw new RuntimeException("Failed to invoke constructor '" + ReflectionSupport.describeConstructor(target2) + "' with no args", instantiationException);
        } catch (InvocationTargetException invocationTargetException) {
            // The cause is chained instead of the reflective wrapper, so the constructor's own
            // exception shows in the stack trace.
            throw new RuntimeException("Failed to invoke constructor '" + ReflectionSupport.describeConstructor(target2) + "' with no args", invocationTargetException.getCause());
        } catch (IllegalAccessException illegalAccessException) {
            ReflectionSupport.RecordSupport recordSupport = ReflectionSupport.recordSupport;
            throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", illegalAccessException);
        }
    }

    /**
     * Delegates to the registrar with the qualified key held in target and the dependency
     * container.
     */
    @Override
    public Object create(DependencyContainer model) {
        final QualifiedKey qualifier = (QualifiedKey) this.target;
        return RemoteConfigRegistrar.a(qualifier, model);
    }

    /**
     * Despite its name, the parameter is used: it must be a String, and it becomes the CPU vendor
     * on the device builder held in target.
     */
    @Override
    public void execute(Object ignored) {
        Device.Builder target2 = (Device.Builder)this.target;
        target2.setCpuvendor((String)ignored);
    }

    @Override
    public Object get() {
        return io.bidmachine.ads.networks.gam_dynamic.y_2.g((io.bidmachine.ads.networks.gam_dynamic.y_2)this.target);
    }

    @Override
    public void onComplete(Task task) {
        FlutterFirebaseAuthUser.A(
                (GeneratedAndroidFirebaseAuth.VoidResult) this.target,
                task
        );
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onMessage(Object message, BasicMessageChannel.Reply reply) {
        // For example, kind 0 reaching this method goes to the video player API through the
        // default branch.
        switch (kind) {
            case 5:
                final GeneratedCameraXLibrary.PreviewHostApi target2 = (GeneratedCameraXLibrary.PreviewHostApi)this.target;
                GeneratedCameraXLibrary.PreviewHostApi.d(target2, message, reply);
                return;
            case 7:
                Messages.GoogleSignInApi.g(
                        (Messages.GoogleSignInApi) this.target,
                        message,
                        reply
                );
                return;
            default:
                final io.flutter.plugins.videoplayer.Messages.AndroidVideoPlayerApi target = (io.flutter.plugins.videoplayer.Messages.AndroidVideoPlayerApi)this.target;
                io.flutter.plugins.videoplayer.Messages.AndroidVideoPlayerApi.b(target, message, reply);
                return;
        }
    }

    /**
     * Passes the reported network type on together with the manager held in target.
     */
    @Override
    public void onResult(int networkType) {
        TPDataManager.a((TPDataManager) this.target, networkType);
    }

    /**
     * Hands the successful task result to the target's invoke.
     */
    @Override
    public void onSuccess(Object result) {
        RequestInvoker target2 = (RequestInvoker)this.target;
        target2.invoke(result);
    }
}
