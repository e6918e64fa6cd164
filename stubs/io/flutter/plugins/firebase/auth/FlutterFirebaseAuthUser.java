// Stand-in for the firebase_auth Flutter plugin (Flutter plugin), which only other kinds of
// app.callbacks.ChannelForwarder use: only the members they call, no behaviour.
package io.flutter.plugins.firebase.auth;

import com.google.android.gms.tasks.Task;

public class FlutterFirebaseAuthUser {
    public static void F(GeneratedAndroidFirebaseAuth.AuthPigeonFirebaseApp app, GeneratedAndroidFirebaseAuth.Result result, Boolean flag) {
    }

    public static void E(GeneratedAndroidFirebaseAuth.VoidResult result, Task task) {
    }
}
