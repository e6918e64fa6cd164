// Stand-in for the Firebase Crashlytics Flutter plugin, which only other kinds of
// app.runnables.TaggedRunnable and of app.callbacks runnables use: only the members they call, no behaviour.
package io.flutter.plugins.firebase.crashlytics;

import java.util.Map;
import app.instances.AdSdkSingleton;
import com.google.android.gms.tasks.TaskCompletionSource;

public class FlutterFirebaseCrashlyticsPlugin {
    public static void e(FlutterFirebaseCrashlyticsPlugin plugin, TaskCompletionSource source, AdSdkSingleton app) {
    }

    public static void f(Map arguments, TaskCompletionSource source) {
    }

    public static void g(FlutterFirebaseCrashlyticsPlugin plugin, TaskCompletionSource source) {
    }

    public static void j(Map arguments, TaskCompletionSource source) {
    }

    public static void k(FlutterFirebaseCrashlyticsPlugin plugin, Map arguments, TaskCompletionSource source) {
    }

    public static void c(TaskCompletionSource source) {
    }
}
