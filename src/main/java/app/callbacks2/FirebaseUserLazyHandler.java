/*
 * Reuses two stored objects across three interfaces, and each entry point casts them to different
 * types. As a consumer it feeds a Linear.Builder, a list and the ParseResult to LinearParser.g. As
 * a lazy value it computes a value through d_3.g. As a task listener it forwards the user, the
 * auth Result and the finished task to FlutterFirebaseAuthUser.v.
 */
package app.callbacks2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.parser.LinearParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import io.bidmachine.utils.lazy.LazyValue;
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthUser;
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth;

import java.util.List;

public final class FirebaseUserLazyHandler implements NonNullConsumer, LazyValue, OnCompleteListener {
    public final Object user;
    public final Object result;

    public FirebaseUserLazyHandler(Object user, Object result) {
        this.user = user;
        this.result = result;
    }

    @Override
    public final void accept(Object object) {
        LinearParser.g((Linear.Builder)this.user, (List)this.result, (ParseResult)object);
    }

    @Override
    public final Object get() {
        // No field stores the outcome, so each get call invokes the helper again.
        return io.bidmachine.d_2.d_3.g((io.bidmachine.d_2.d_3) this.user, (io.bidmachine.d_2) this.result);
    }

    @Override
    public final void onComplete(Task task) {
        FlutterFirebaseAuthUser.v((FirebaseUser) this.user, (GeneratedAndroidFirebaseAuth.Result) this.result, task);
    }
}
