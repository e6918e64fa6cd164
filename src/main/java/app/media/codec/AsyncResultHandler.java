/*
 * Bundles unrelated callback adapters into one class holding a target and a kind. Each interface
 * method casts target to the type it needs and forwards to it, so an instance works only for the
 * method matching how it was built; other methods throw ClassCastException. Only onComplete and
 * onMessage read kind; execute, get, getScore and invoke ignore it.
 */
package app.media.codec;

import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import events.Listeners;

import io.bidmachine.AdRequest;
import io.bidmachine.Executable;
import io.bidmachine.protobuf.RequestTokenPayload;
import io.bidmachine.protobuf.sdk.Device;
import io.bidmachine.utils.BMError;
import io.bidmachine.utils.lazy.LazyValue;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.camerax.GeneratedCameraXLibrary;
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthUser;
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth;
import io.flutter.plugins.firebase.performance.FlutterFirebasePerformancePlugin;
import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi;
import io.flutter.plugins.webviewflutter.PigeonApiCustomViewCallback;

import player.PlayerInfo;

// One class shared by several callbacks; kind selects the handler for onComplete and onMessage.
public final class AsyncResultHandler implements MediaCodecUtil.e_2, Listeners.Event, LazyValue, Executable, BasicMessageChannel.MessageHandler, OnCompleteListener {
    public final int kind;
    public final Object target;

    public AsyncResultHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Target must be a RequestTokenPayload.Builder; the consumed Device.Builder becomes its device
     * data.
     */
    @Override // io.bidmachine.Executable
    public void execute(Object value) {
        ((RequestTokenPayload.Builder) this.target).setDeviceData((Device.Builder) value);
    }

    @Override
    public Object get() {
        return AdRequest.b((BMError) this.target);
    }

    /**
     * Scores 1 only when two checks pass, else 0. First, the codec's type equals format.n or
     * MediaCodecUtil.b(format). Second, codecInfo.c(format, false) returns true. getClass fails
     * fast with NullPointerException on a null codec.
     */
    @Override
    public int getScore(Object value) {
        androidx.media3.exoplayer.mediacodec.d_2 codecInfo = (androidx.media3.exoplayer.mediacodec.d_2) value;
        codecInfo.getClass();
        androidx.media3.common.a_2 format = (androidx.media3.common.a_2) this.target;
        String formatType = format.n;
        String codecType = codecInfo.b_4;
        return ((codecType.equals(formatType) || codecType.equals(MediaCodecUtil.b(format))) ? 1 : 0) != 0 && codecInfo.c(format, false) ? 1 : 0;
    }

    /**
     * Target is a PlayerInfo; its playbackState is read each time a listener is invoked.
     */
    @Override
    public void invoke(Object listener) {
        ((com.google.android.exoplayer2.u_2.c_2) listener).onPlaybackStateChanged(((PlayerInfo) this.target).playbackState);
    }

    /**
     * Kind 8 sends the task to FlutterFirebaseAuthUser.B with a VoidResult target; any other kind
     * sends it to the performance plugin with a MethodChannel.Result target.
     */
    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        switch (this.kind) {
            case 8:
                FlutterFirebaseAuthUser.B((GeneratedAndroidFirebaseAuth.VoidResult) this.target, task);
                return;
            default:
                FlutterFirebasePerformancePlugin.e((MethodChannel.Result) this.target, task);
                return;
        }
    }

    /**
     * Kinds 6 and 7 go to the two CameraX host APIs, 10 to the shared-preferences API, and any
     * other kind to the custom view callback companion.
     */
    @Override // io.flutter.plugin.common.BasicMessageChannel.MessageHandler
    public void onMessage(Object message, BasicMessageChannel.Reply reply) {
        switch (this.kind) {
            case 6:
                GeneratedCameraXLibrary.Camera2CameraControlHostApi.a((GeneratedCameraXLibrary.Camera2CameraControlHostApi) this.target, message, reply);
                return;
            case 7:
                GeneratedCameraXLibrary.ResolutionStrategyHostApi.a((GeneratedCameraXLibrary.ResolutionStrategyHostApi) this.target, message, reply);
                return;
            case 10:
                SharedPreferencesAsyncApi.Companion.g((SharedPreferencesAsyncApi) this.target, message, reply);
                return;
            default:
                ((PigeonApiCustomViewCallback.Companion) null).a((PigeonApiCustomViewCallback) this.target, message, reply);
                return;
        }
    }
}
