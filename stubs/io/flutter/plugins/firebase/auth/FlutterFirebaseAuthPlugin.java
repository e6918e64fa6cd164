// Stand-in for a class of the Firebase Flutter plugin, which only other kinds of app.callbacks.DispatchRunnable and app.callbacks.PendingAction use:
// only the members they call, no behaviour.
package io.flutter.plugins.firebase.auth;

import app.instances.AdSdkSingleton;
import com.google.android.gms.tasks.TaskCompletionSource;

public class FlutterFirebaseAuthPlugin {
    public static void H(AdSdkSingleton app, TaskCompletionSource source) {
    }

    public static void M(FlutterFirebaseAuthPlugin plugin, TaskCompletionSource source) {
    }
}
