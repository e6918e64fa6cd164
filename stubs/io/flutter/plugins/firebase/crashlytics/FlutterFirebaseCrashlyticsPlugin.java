// Stand-in for the Firebase Crashlytics Flutter plugin, which only other kinds of
// app.runnables.TaggedRunnable use: only the members they call, no behaviour.
package io.flutter.plugins.firebase.crashlytics;

import com.google.android.gms.tasks.TaskCompletionSource;

public class FlutterFirebaseCrashlyticsPlugin {
    public static void c(TaskCompletionSource source) {
    }
}
