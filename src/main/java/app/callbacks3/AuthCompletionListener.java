/*
 * Holds two untyped objects, and the interface method that gets called decides what they mean. For
 * VerificationParser they are two lists, for starting audio encoding they are an encoder session
 * and a recording, and for a finished task they are an auth result and a Firebase user. Whoever
 * creates an instance must supply objects that match the interface it hands the instance to, or
 * the casts fail at call time.
 */
package app.callbacks3;

import recorder.CameraCallbackWrapper;
import recorder.AudioEncoderSession;
import recorder.AudioEncoderSession.EncoderCallbackAdapter;
import recorder.AudioEncoderSession.EncoderStartAction;

import audio.AudioEncodeTask;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.VerificationParser;

import futures.CallbackFutures.TaskCallback;
import futures.CallbackFutures.TaskCallbackOwner;

import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthUser;
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth;

import java.util.List;

public final class AuthCompletionListener implements NonNullConsumer, TaskCallbackOwner, OnCompleteListener {

    public final Object first;
    public final Object second;

    public AuthCompletionListener(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void accept(Object obj) {
        ParseResult parseResult2 = (ParseResult) obj;
        VerificationParser.d(
                (List) this.first,
                (List) this.second,
                parseResult2
        );
    }

    @Override
    public Object attachCallback(TaskCallback taskCallback) {
        AudioEncoderSession session = (AudioEncoderSession) this.first;
        // getClass() here only makes a null session throw at once, before any task or callback is
        // wired.
        session.getClass();
        // One wrapper is shared by the audio source callback and the encoder callback
        CameraCallbackWrapper callbackWrapper = new CameraCallbackWrapper(session, taskCallback);
        EncoderCallbackAdapter encoderCallbackAdapter = new EncoderCallbackAdapter(
                session,
                callbackWrapper
        );
        // The AudioEncodeTask gets the audio source, the session executor and the adapter, and the
        // adapter feeds the task's callbacks into the shared wrapper. It is submitted before the
        // encoder callback below is registered.
        session.audioSource.a.execute(
                new AudioEncodeTask(
                        session.audioSource,
                        session.executor,
                        encoderCallbackAdapter,
                        0
                )
        );
        // Encoder events are delivered on the session executor. EncoderStartAction receives the
        // task callback, the shared wrapper and the recording held in second.
        session.audioEncoder.setEncoderCallback(
                new EncoderStartAction(
                        session,
                        taskCallback,
                        callbackWrapper,
                        (AudioEncoderSession.Recording) this.second
                ),
                session.executor
        );
        // The returned value is a fixed label string, not a computed result.
        return "audioEncodingFuture";
    }

    @Override
    public void onComplete(Task task) {
        // first holds the auth result and second the Firebase user, the reverse of the order in
        // which FlutterFirebaseAuthUser.G takes them.
        GeneratedAndroidFirebaseAuth.Result result = (GeneratedAndroidFirebaseAuth.Result) first;
        FlutterFirebaseAuthUser.G(
                (FirebaseUser) second,
                result,
                task
        );
    }
}
