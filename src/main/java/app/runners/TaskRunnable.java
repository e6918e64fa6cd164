/*
 * Runnable that picks one of three static calls by kind and casts the stored target and argument
 * to that call's types when it runs. Kind 1 uses the bolts TaskCompletionSource, not the one from
 * the tasks library.
 */
package app.runners;

import com.facebook.bolts.Task;
import com.facebook.bolts.TaskCompletionSource;

import io.bidmachine.rendering.ad.view.AdView;
import io.bidmachine.rendering.model.PrivacySheetParams;
import io.flutter.plugins.firebase.firestore.FlutterFirebaseFirestorePlugin;
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore;

import java.util.concurrent.ScheduledFuture;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public TaskRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Any kind other than 0 or 1 reaches default, so the Firestore call also runs for
        // unexpected values.
        switch (this.kind) {
            case 0:
                AdView.n((AdView) this.target, (PrivacySheetParams) this.argument);
                break;
            case 1:
                TaskCompletionSource tcs = (TaskCompletionSource) this.argument;
                Task.Companion.b((ScheduledFuture) this.target, tcs);
                break;
            default:
                FlutterFirebaseFirestorePlugin.E((GeneratedAndroidFirebaseFirestore.FirestorePigeonFirebaseApp) this.target, (GeneratedAndroidFirebaseFirestore.Result) this.argument);
                break;
        }
    }
}
