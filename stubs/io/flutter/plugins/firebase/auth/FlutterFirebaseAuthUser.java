// Stand-in for a class of the Firebase Flutter plugin, which only other kinds of app.callbacks.MethodRunnable use:
// only the members they call, no behaviour.
package io.flutter.plugins.firebase.auth;

public class FlutterFirebaseAuthUser {
    public static void F(GeneratedAndroidFirebaseAuth.AuthPigeonFirebaseApp app, GeneratedAndroidFirebaseAuth.Result result, Boolean flag) {
    }
}
