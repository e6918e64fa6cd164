/*
 * Dispatches through three interfaces using the kind and two stored objects. accept treats kind 0
 * as a Linear builder for LinearParser.f, and every other kind as a Wrapper builder for
 * WrapperParser.j. create ignores the kind and passes the stored track-selection parameters and
 * int array to DefaultTrackSelector.d. onComplete treats kind 3 as a Firebase user callback. Every
 * other kind, including 0, goes to a TaskRelay that copies a result or reports failure.
 */
package app.callbacks2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.parser.LinearParser;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.WrapperParser;

import io.bidmachine.media3.common.TrackGroup;
import io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector;
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthUser;
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth;

import java.util.List;

public final class LinearWrapperDispatcher implements NonNullConsumer, DefaultTrackSelector.TrackInfo.Factory, OnCompleteListener {
    /**
     * The valid values differ per method. accept splits on 0 versus the rest, while onComplete
     * splits on 3 versus the rest.
     */
    public final int switching_field;
    public final Object target;
    public final Object payload;

    public LinearWrapperDispatcher(int kind, Object target, Object payload) {
        this.switching_field = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void accept(Object object) {
        int kind = this.switching_field;
        Object receiver = this.target;
        Object argument = this.payload;

        switch (kind) {
            case 0:
                LinearParser.f((Linear.Builder)receiver, (List) argument, (ParseResult)object);
                break;
            default:
                WrapperParser.j((Wrapper.Builder)receiver, (List) argument, (ParseResult)object);
                break;
        }
    }

    @Override
    public final List create(int rendererIndex, TrackGroup trackGroup, int[] supports) {
        // The stored arrays are reused on every call. Only the renderer index, group and supports
        // vary.
        return DefaultTrackSelector.d((DefaultTrackSelector.Parameters) this.target, (int[]) this.payload, rendererIndex, trackGroup, supports);
    }

    @Override
    public final void onComplete(Task task) {
        int kind = this.switching_field;
        Object receiver = this.target;
        Object argument = this.payload;

        switch (kind) {
            case 3:
                FlutterFirebaseAuthUser.p((FirebaseUser)receiver, (GeneratedAndroidFirebaseAuth.Result)argument, task);
                return;
            default:
                // In this branch the target must be a TaskRelay and the payload a Task.
                relay.TaskRelay callback = (relay.TaskRelay)receiver;

                if (task.isSuccessful()) {
                    // The result comes from the Task held in the payload, not from the task that
                    // just completed. Task.getResult throws if that payload task is not complete
                    // or has failed.
                    callback.completion.setResult(((Task)argument).getResult());
                    return;
                }

                // isSuccessful is false for both a failed and a cancelled task, so both outcomes
                // reach fail with the completed task.
                callback.fail(task);

                return;
        }
    }
}
