/*
 * Reuses one pair of captured values for two callbacks. accept() hands a Verification builder, a
 * list and the ParseResult to VerificationParser. onComplete() hands a FirebaseUser, a
 * GeneratedAndroidFirebaseAuth.Result and the finished Task to FlutterFirebaseAuthUser.
 */
package app.callbacks3;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Verification;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.VerificationParser;

import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthUser;
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth;

import java.util.List;

final public class VerificationParseConsumer implements NonNullConsumer, OnCompleteListener {
    public final Object owner;
    public final Object argument;

    public VerificationParseConsumer(Object owner, Object argument) {
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void accept(Object obj) {
        VerificationParser.f((Verification.Builder) this.owner, (List) this.argument, (ParseResult) obj);
    }

    @Override
    public final void onComplete(Task task) {
        // Here owner holds the result object and argument holds the user, the reverse of the order
        // in which FlutterFirebaseAuthUser.G takes them.
        GeneratedAndroidFirebaseAuth.Result result = (GeneratedAndroidFirebaseAuth.Result) this.owner;
        FlutterFirebaseAuthUser.G((FirebaseUser) this.argument, result, task);
    }
}
