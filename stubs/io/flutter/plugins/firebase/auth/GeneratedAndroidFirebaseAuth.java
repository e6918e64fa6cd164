// Stand-in for a class of the Firebase Flutter plugin, which only other kinds of app.callbacks.MethodRunnable use:
// only the members they call, no behaviour.
package io.flutter.plugins.firebase.auth;

public class GeneratedAndroidFirebaseAuth {
    public static class AuthPigeonFirebaseApp {
    }

    public interface Result<T> {
    }
}
