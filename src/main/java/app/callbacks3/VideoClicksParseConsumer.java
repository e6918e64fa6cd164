/*
 * Acts as three callbacks over the same two captured values. accept() sends a VideoClicks builder,
 * a list and a ParseResult to VideoClicksParser. onComplete() sends a FirebaseUser, a result
 * object and a Task to FlutterFirebaseAuthUser, and onConsentInfoUpdateFailure() passes both
 * values and the FormError to a static helper on a_2.
 */
package app.callbacks3;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.firebase.auth.FirebaseUser;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.VideoClicks;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.VideoClicksParser;

import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthUser;
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth;

import java.util.List;

public final class VideoClicksParseConsumer implements NonNullConsumer, ConsentInformation.OnConsentInfoUpdateFailureListener, OnCompleteListener {
    /**
     * Its expected type depends on the callback: a VideoClicks builder, a FirebaseUser or an a_2
     * instance.
     */
    public final Object owner;
    public final Object argument;

    public VideoClicksParseConsumer(Object owner, Object argument) {
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void accept(Object obj) {
        VideoClicksParser.b((VideoClicks.Builder) this.owner, (List) this.argument, (ParseResult) obj);
    }

    @Override
    public final void onComplete(Task task) {
        FlutterFirebaseAuthUser.p((FirebaseUser) this.owner, (GeneratedAndroidFirebaseAuth.Result) this.argument, task);
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        com.applovin.impl.privacy.cmp.a_2.h((com.applovin.impl.privacy.cmp.a_2) this.owner,
                (com.applovin.impl.privacy.cmp.a_2.a_3) this.argument, formError);
    }
}
