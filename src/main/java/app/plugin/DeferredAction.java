/*
 * Packages one of three zero-argument actions, chosen by kind, as a Kotlin Function0 so it can be
 * run later. Kind 0 returns the log directory under the app's files directory, kind 1 relaunches
 * the app, and any other kind passes a field of the target to ValueProviders.resolve and returns
 * the result.
 */
package app.plugin;

import provider.ValueProviders;

import android.app.Activity;
import android.content.Intent;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredAction implements Function0 {

    public final int kind;
    public final Object target;

    /**
     * The target's expected type depends on kind: a FileResultHolder for 0 and an Activity for 1.
     */
    public DeferredAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                final FileResultHolder fileResultHolder = (FileResultHolder) this.target;
                final File file = new File(fileResultHolder.context.getFilesDir(), "guru/logs");
                // mkdirs returns false when the directory already exists or cannot be made; the
                // result is ignored, so the File is returned either way.
                file.mkdirs();
                return file;
            case 1:
                // restarts the app through its launch intent, clearing the activities above it
                Activity activity = (Activity) this.target;
                Intent launchIntentForPackage = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
                // getLaunchIntentForPackage returns null when the package has no launch activity,
                // so both changes to the intent are guarded.
                if (launchIntentForPackage != null) {
                    launchIntentForPackage.setPackage(null);
                }

                if (launchIntentForPackage != null) {
                    launchIntentForPackage.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }

                activity.startActivity(launchIntentForPackage);
                return Unit.INSTANCE;
            default:
                return ValueProviders.resolve(((com.moloco.sdk.internal.ilrd.provider.f_2) this.target).e);
        }
    }
}
