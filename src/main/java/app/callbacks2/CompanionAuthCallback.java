/*
 * Serves two callback roles over the same pair of stored objects. As a consumer it ignores the
 * kind and hands both lists and the incoming ParseResult to CompanionAdsParser.b. As a task
 * completion listener it uses the kind. Kind 1 routes to j_2.b with the first object and an
 * Intent. Every other kind routes to FlutterFirebaseAuthUser.o.
 */
package app.callbacks2;

import android.content.Intent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.messaging.j_2;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.parser.CompanionAdsParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthUser;
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth;

import java.util.List;

public final class CompanionAuthCallback implements NonNullConsumer, OnCompleteListener {
    /**
     * The type of this field depends on the entry point: a List for accept, and a j_2 or an auth
     * Result for onComplete.
     */
    public final Object first;
    public final int kind;
    public final Object second;

    public CompanionAuthCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object object) {
        CompanionAdsParser.b((List)this.first, (List)this.second, (ParseResult)object);
    }

    @Override
    public final void onComplete(Task task) {
        int mode = this.kind;
        Object source = this.first;
        Object target = this.second;

        switch (mode) {
            case 1:
                j_2.b((j_2) source, (Intent) target, task);
                return;
            default:
                // The second field is passed as the user and the first as the result, which is the
                // reverse of field order.
                FlutterFirebaseAuthUser.o((FirebaseUser) target, (GeneratedAndroidFirebaseAuth.Result) source, task);
                return;
        }
    }
}
