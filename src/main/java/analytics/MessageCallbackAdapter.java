/*
 * Each method casts target to the type its callback needs before delegating, so one object can
 * serve many callback interfaces; type matters only to invoke and onMessage. handleBundle reads
 * AnalyticsConnectorHolder.analyticsListener without locking and relies on that field being
 * volatile. Bundles therefore go to the unavailable logger until the connector arrives, and to the
 * BlockingAnalyticsLogger afterwards.
 */
package analytics;

import media.CameraSurfaceProvider;

import player.PlayerState;

import android.os.Bundle;

import androidx.media3.common.Metadata;

import com.google.android.exoplayer2.u_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.JsonIOException;

import async.PendingResult;

import factory.InstanceConstructor;

import io.bidmachine.BidMachine;
import io.bidmachine.Executable;
import io.bidmachine.TargetingParams;
import io.bidmachine.protobuf.sdk.App;
import io.bidmachine.utils.lazy.LazyValue;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.firebase.analytics.FirebaseAnalyticsHostApi;
import io.flutter.plugins.firebase.auth.FlutterFirebaseMultiFactor;
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth;
import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi;
import io.flutter.plugins.webviewflutter.PigeonApiCustomViewCallback;
import io.flutter.plugins.webviewflutter.PigeonApiWebStorage;

import playerapi.PlayerApi;

import capture.CaptureSession;

import sdk.SdkInitializer;

/** Adapter class to support different callback types. */
public final class MessageCallbackAdapter
    implements events.AnalyticsLogger,
        CameraSurfaceProvider.CameraSurfaceListener,
        InstanceConstructor,
        LazyValue,
        Executable,
        BasicMessageChannel.MessageHandler,
        OnCompleteListener,
        SdkInitializer.SdkInitializerListener,
        transforms.AsyncTransform {
    /**
     * invoke treats 1 specially and onMessage distinguishes 5, 7 and 8; every other value takes
     * the default branch in each.
     */
    public final int type;
    public final Object target;

    public MessageCallbackAdapter(
            Object target,
            int type
    ) {
        this.type = type;
        this.target = target;
    }

    /** Passes the {@link Bundle} on to the holder's analytics logger. */
    @Override
    public void handleBundle(Bundle bundle) {
        ((AnalyticsConnectorHolder) target).analyticsListener.handleBundle(bundle);
    }

    @Override
    public PendingResult apply(Object object) {
        // The input carries no data: null passes the cast, while any non-Void object throws
        // ClassCastException.
        Void p = (Void) object;
        final CaptureSession.Request target = (CaptureSession.Request) this.target;
        return futures.FutureFactory.create(new com.smaato.sdk.video.ad.c_2(target, 11));
    }

    @Override
    public Object construct() {
        // Never returns: every call throws JsonIOException with target, which must be a String or
        // null, as its message.
        throw new JsonIOException((String) target);
    }

    @Override
    public void execute(Object result) {
        // target must be an App.Builder and the result a String array; both go to
        // TargetingParams.a.
        TargetingParams.a((App.Builder) target, (String[]) result);
    }

    @Override
    public Object get() {
        // target must be a Boolean.
        return BidMachine.c((Boolean) target);
    }

    @Override
    public void invoke(Object o) {
        // Type 1 reports the playbackState of a PlayerState target. Otherwise target must be
        // Metadata, which is passed to onMetadata.
        switch (type) {
            case 1: {
                final u_2.c_2 l = (u_2.c_2) o;
                l.onPlaybackStateChanged(((PlayerState) target).playbackState);
                break;
            }
            default: {
                final PlayerApi.Listener l = (PlayerApi.Listener) o;
                l.onMetadata((Metadata) target);
                break;
            }
        }
    }

    @Override
    public void onComplete(Task task) {
        // Ignores type; target must be a GeneratedAndroidFirebaseAuth.Result.
        FlutterFirebaseMultiFactor.k((GeneratedAndroidFirebaseAuth.Result) target, task);
    }

    @Override
    public void onMessage(
            Object message,
            BasicMessageChannel.Reply reply
    ) {
        // Type 5 goes to FirebaseAnalyticsHostApi, 7 to SharedPreferencesAsyncApi, 8 to
        // PigeonApiCustomViewCallback, and anything else to PigeonApiWebStorage. The target must
        // match the chosen API.
        switch (type) {
            case 5:
                FirebaseAnalyticsHostApi.Companion.w(
                        (FirebaseAnalyticsHostApi) target,
                        message,
                        reply
                );
                break;
            case 7:
                SharedPreferencesAsyncApi.Companion.b(
                        (SharedPreferencesAsyncApi) target,
                        message,
                        reply
                );
                break;
            case 8:
                ((PigeonApiCustomViewCallback.Companion) null).a(
                        (PigeonApiCustomViewCallback) target,
                        message,
                        reply
                );
                break;
            default:
                ((PigeonApiWebStorage.Companion) null).b(
                        (PigeonApiWebStorage) target,
                        message,
                        reply
                );
                break;
        }
    }
}
