/*
 * Holds two objects for three callback interfaces, each method casting them and forwarding them
 * with its own argument to a static handler: an Icon builder parse step, an AdView privacy-sheet
 * action, or a Firebase task completion.
 */
package app.callbacks3;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.parser.IconParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import io.bidmachine.rendering.ad.view.AdView;
import io.bidmachine.rendering.ad.view.AdViewListener;
import io.bidmachine.rendering.model.PrivacySheetParams;
import io.bidmachine.util.Executable;
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthUser;
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth;

public final class IconParseConsumer2 implements NonNullConsumer, Executable, OnCompleteListener {
    public final Object target;
    public final Object extra;
    public IconParseConsumer2(Object target, Object extra) { this.target = target; this.extra = extra; }
    public void accept(Object value) { IconParser.f((com.smaato.sdk.video.vast.model.Icon.Builder)target, (java.util.List)extra, (ParseResult)value); }
    public void execute(Object value) { AdView.p((AdView)target, (PrivacySheetParams)extra, (AdViewListener)value); }
    /**
     * Roles reverse here: extra is read as the FirebaseUser and target as the Result, so the
     * Result must be the first constructor argument.
     */
    public void onComplete(Task task) { FlutterFirebaseAuthUser.q((FirebaseUser)extra, (GeneratedAndroidFirebaseAuth.Result)target, task); }
}
