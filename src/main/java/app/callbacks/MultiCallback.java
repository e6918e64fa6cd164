/*
 * Implements three callback interfaces with a single class holding a target, an argument and an
 * integer type. attach starts an encode request on an audio encoder session. invoke forwards an
 * analytics listener to DefaultAnalyticsCollector.w. onComplete sends a finished Task to Firebase
 * Auth when type is 3 and to Firebase Messaging otherwise. attach and invoke ignore type, so each
 * instance must be built with a target and argument that match the interface it is used through,
 * or the casts throw ClassCastException.
 */
package app.callbacks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;

import encoder.AudioEncoderSession;
import encoder.EncodeStartTask;

import futures.FutureAdapter.TaskCallback;
import futures.FutureAdapter.TaskCallbackOwner;

import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthUser;
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth;
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin;

public final class MultiCallback implements TaskCallbackOwner, ListenerSet.Event, OnCompleteListener {
    public final Object target;
    public final Object argument;
    /**
     * Only onComplete reads this.
     */
    public final int type;

    public MultiCallback(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object attach(TaskCallback taskCallback) {
        AudioEncoderSession audioEncoderSession = (AudioEncoderSession) this.target;
        // EncodeStartTask receives the session, this callback and the request, and is registered
        // on startFuture to run on the session's executor.
        audioEncoderSession.startFuture.addCallback(new EncodeStartTask(audioEncoderSession, taskCallback, (AudioEncoderSession.EncodeRequest) this.argument), audioEncoderSession.executor);
        // The same fixed label is returned whatever the type.
        return "videoEncodingFuture";
    }

    @Override
    public final void invoke(Object obj) {
        AnalyticsListener listener = (AnalyticsListener) obj;
        DefaultAnalyticsCollector.w((AnalyticsListener.EventTime) this.target, (String) this.argument, listener);
    }

    @Override
    public final void onComplete(Task task) {
        // For example, type 0 takes the messaging path, and only the value 3 reaches the auth
        // branch.
        if (this.type != 3) {
            FlutterFirebaseMessagingPlugin.q((FlutterFirebaseMessagingPlugin) this.target, (MethodChannel.Result) this.argument, task);
            return;
        }
        GeneratedAndroidFirebaseAuth.Result result = (GeneratedAndroidFirebaseAuth.Result) this.target;
        // Here the target is the result and the argument is the user, which is the reverse of the
        // messaging branch's roles.
        FlutterFirebaseAuthUser.o((FirebaseUser) this.argument, result, task);
    }
}
