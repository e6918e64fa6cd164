/*
 * Keeps two objects for two unrelated callbacks. accept passes the first as a Linear.Builder, the
 * second as a List, and the incoming ParseResult to LinearParser.a. onComplete passes the finished
 * task to FlutterFirebaseAuthUser.t. Only the interface actually invoked decides which casts
 * apply.
 */
package app.callbacks2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.parser.LinearParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthUser;
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth;

import java.util.List;

public final class FirebaseResultCallback implements NonNullConsumer, OnCompleteListener {
    public final Object first;
    public final Object second;

    public FirebaseResultCallback(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object object) {
        LinearParser.a((Linear.Builder)this.first, (List)this.second, (ParseResult)object);
    }

    @Override
    public final void onComplete(Task task) {
        // The fields are swapped here: the second is cast to the user and the first to the auth
        // Result.
        FlutterFirebaseAuthUser.t((FirebaseUser) this.second, (GeneratedAndroidFirebaseAuth.Result) this.first, task);
    }
}
