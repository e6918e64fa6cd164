// Stand-in for the firebase_auth Flutter plugin (Flutter plugin), which only other kinds of
// app.callbacks.ChannelForwarder use: only the members they call, no behaviour.
package io.flutter.plugins.firebase.auth;

public class GeneratedAndroidFirebaseAuth {
    public interface VoidResult {
    }

    public static class AuthPigeonFirebaseApp {
    }

    public interface Result<T> {
    }
}
